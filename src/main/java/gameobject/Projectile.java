package gameobject;

import util.GameConfig;

/*****************************************************************
 * Mô tả:              class cảnh vật hoặc vật phẩm di chuyển
 ****************************************************************/
public class Projectile extends Actor {

	public int lane;

	/*************************************************************
	 * Mô tả : Hàm dùng để lấy một giá trị ngẫu nhiên từ 0 đến width() - 1
	 ***********************************************************/
	public final int randomSpeed() {
		return (GameConfig.random.nextInt() & 0x7fffffff) % width();
	}
}
