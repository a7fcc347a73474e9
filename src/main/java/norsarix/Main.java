package norsarix;

import gameobject.Actor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;

/*****************************************************************
 * Mô tả:              class khởi chạy game trên console, thay cho màn hình
 *                     và bàn phím của điện thoại
 * Stands in for the handset's screen and keys: reads commands from standard
 * input, ticks the game and prints its status line.
 ****************************************************************/
public final class Main {

	static final String COMMANDS = "commands: up N, down N, left N, right N, wait N, jump, checkpoint, new, quit (N is 1 when left out)";
	static final String KEYS[] = { "wait", "up", "down", "left", "right" };

	/*************************************************************
	 * Mô tả : Hàm dùng để đọc lệnh từ standard input và chạy game
	 ***********************************************************/
	public static void main(String[] args) throws IOException,
			InterruptedException {
		GameControlView game = new GameControlView();
		game.startGame();
		System.out.println(status(game));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
			System.out.println(command(game, line.trim().split("\\s+")) ? status(game)
					: COMMANDS);
		}
	}

	/*************************************************************
	 * Mô tả : Hàm dùng để thực hiện một lệnh
	 * 
	 * @return false nếu không đọc được lệnh
	 ***********************************************************/
	private static boolean command(GameControlView game, String words[])
			throws InterruptedException {
		int key = Arrays.asList(KEYS).indexOf(words[0]);
		if (key >= 0 && words.length <= 2) {
			int count;
			try {
				count = (words.length == 2) ? Integer.parseInt(words[1]) : 1;
			} catch (NumberFormatException e) {
				return false;
			}
			// Phím được giữ trong count tick rồi thả ra.
			game.input = key;
			for (int i = 0; i < count; i++) {
				game.tick();
				Thread.sleep(50);
			}
			game.input = 0;
			return true;
		}
		if (words.length > 1)
			return false;
		switch (words[0]) {
		case "jump":
			game.setPlayerState(2);
			return true;
		case "checkpoint":
			game.recordCheckpoint();
			return true;
		case "new":
			game.startGame();
			return true;
		}
		return false;
	}

	/*************************************************************
	 * Mô tả : Hàm dùng để lấy dòng trạng thái của game
	 ***********************************************************/
	static String status(GameControlView game) {
		return "score=" + game.score + " stage=" + game.stage + " lives="
				+ game.lives + " retries=" + game.retries + " game="
				+ game.state + " player=" + game.player.state + " x="
				+ game.player.posX + " y=" + game.player.posY + " aimX="
				+ game.aimX + " aimY=" + game.aimY + " level="
				+ game.jumpLevel + " hook=" + hook(game.currentHook) + " next="
				+ hook(game.leftHook) + " checkpoints="
				+ game.checkpoints[0][0] + "," + game.checkpoints[0][1] + "/"
				+ game.checkpoints[1][0] + "," + game.checkpoints[1][1];
	}

	/*************************************************************
	 * Mô tả : Hàm dùng để lấy vị trí và trạng thái của hook dạng x,y,state
	 ***********************************************************/
	private static String hook(Actor hook) {
		return hook.posX + "," + hook.posY + "," + hook.state;
	}
}
