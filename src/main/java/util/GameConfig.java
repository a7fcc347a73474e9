package util;

import java.util.Random;

/*****************************************************************
 * Mô tả:              class cấu hình chung của game
 ****************************************************************/
public final class GameConfig {

	public static int screenWidth = 176, screenHeight = 208;
	public static Random random = new Random();
	// tan 15, 30, 45, 60 và 75 độ nhân 255
	public static int jumpThresholds[] = { 68, 147, 255, 441, 951 };
}
