/*
 * Drives the game through GameControlView's fields and methods with a seeded random source, one
 * tick at a time. setUp starts a fresh game before each test. run forces an update on every tick,
 * hold keeps a key down for a span of ticks, and jumpToHook and scroll chain these into a landing
 * and the scroll after it. Each test then asserts on score, stage, lives, retries, state codes,
 * positions and checkpoints.
 */
package norsarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Before;
import org.junit.Test;

import util.GameConfig;

/*****************************************************************
 * Mô tả:              class kiểm tra logic game qua GameControlView
 ****************************************************************/
public class GameControlViewTest {

	GameControlView game;

	/*************************************************************
	 * Mô tả : Hàm dùng để bắt đầu một game với random cố định
	 ***********************************************************/
	@Before
	public void setUp() {
		// Reseeding before the game is built makes whatever the game draws from GameConfig.random
		// come out the same in every run.
		GameConfig.random = new Random(7);
		game = new GameControlView();
		game.startGame();
	}

	/*************************************************************
	 * Mô tả : Hàm dùng để chạy n tick, mỗi tick đều update player và current hook
	 ***********************************************************/
	private void run(int n) {
		for (int i = 0; i < n; i++) {
			// Actor.lastTime holds the last update time in milliseconds, so zeroing it makes every
			// tick count as overdue and the player and current hook update even though this loop
			// never sleeps.
			game.player.lastTime = 0;
			game.currentHook.lastTime = 0;
			game.tick();
		}
	}

	/*************************************************************
	 * Mô tả : Hàm dùng để giữ một phím trong n tick rồi thả ra
	 ***********************************************************/
	private void hold(int key, int n) {
		// Key codes follow Main.KEYS: 0 wait, 1 up, 2 down, 3 left, 4 right; resetting to 0
		// afterwards means later run calls tick with no key held.
		game.input = key;
		run(n);
		game.input = 0;
	}

	/*************************************************************
	 * Mô tả : Hàm dùng để nhảy từ vị trí bắt đầu lên hook ở 67,56
	 ***********************************************************/
	private void jumpToHook() {
		// A fixed left hook at 67,56 with state 0 replaces the random one so this aim reaches it.
		game.leftHook.posX = 67;
		game.leftHook.posY = 56;
		game.leftHook.state = 0;
		// The aim moves one pixel a tick from its start, 35 right of and 22 above the player; then
		// setPlayerState(2) jumps, as Main's jump command does.
		hold(1, 36);
		hold(4, 4);
		game.setPlayerState(2);
		// Stops once state becomes 1, the state seen after a landing; the 100-tick cap ends the
		// loop if the jump misses.
		for (int i = 0; i < 100 && game.state != 1; i++)
			run(1);
	}

	/*************************************************************
	 * Mô tả : Hàm dùng để chạy cho đến khi cảnh cuộn xong
	 ***********************************************************/
	private void scroll() {
		// Ticks until the game leaves state 1, at most 200 ticks.
		for (int i = 0; i < 200 && game.state == 1; i++)
			run(1);
	}

	@Test
	public void newGameStartsOver() {
		assertEquals(0, game.score);
		assertEquals(0, game.stage);
		assertEquals(3, game.lives);
		assertEquals(5, game.retries);
		assertEquals(2, game.state);
		assertEquals(0, game.player.state);
		// With the player at 25,198 the aim starts at 60,176.
		assertEquals(game.player.posX + 30 + 5, game.aimX);
		assertEquals(game.player.posY - 22, game.aimY);
		assertTrue(game.leftHook.posX >= 50 && game.leftHook.posX < 90);
		assertTrue(game.leftHook.posY >= 40 && game.leftHook.posY < 100);
		assertEquals(GameConfig.screenWidth, game.rightHook.posX);
		assertTrue(game.rightHook.posY >= 40 && game.rightHook.posY < 100);

		jumpToHook();
		scroll();
		game.startGame();
		assertEquals(0, game.score);
		assertEquals(0, game.stage);
		assertEquals(2, game.state);
		assertEquals(0, game.player.state);
		assertEquals(25, game.player.posX);
		assertEquals(GameConfig.screenHeight - 10, game.player.posY);
		assertEquals(-1, game.currentHook.state);
	}

	@Test
	public void aimMovesOnePixelATickAndStopsAtTheEdge() {
		int x = game.aimX, y = game.aimY;
		hold(1, 3);
		assertEquals(y - 3, game.aimY);
		hold(2, 1);
		assertEquals(y - 2, game.aimY);
		hold(4, 2);
		assertEquals(x + 2, game.aimX);
		hold(3, 2);
		assertEquals(x, game.aimX);
		// A tick with no key recomputes jumpLevel from the aim offset.
		run(1);
		// y 2, x 5: 2 * 255 / 5 = 102 lies between tan 15 and tan 30.
		assertEquals(1, game.jumpLevel);
		hold(1, 4);
		run(1);
		// y 6: 306 lies between tan 45 and tan 60.
		assertEquals(3, game.jumpLevel);

		// The left edge of the aim zone stands at x 53 to 55; the sweep undoes each step into it.
		hold(3, 20);
		assertEquals(game.player.posX + 28 + 3, game.aimX);
	}

	@Test
	public void jumpLandsOnHookAndScrollsToTheNextOne() {
		// Kept because after the scroll this hook becomes the left hook.
		int nextY = game.rightHook.posY;
		jumpToHook();
		assertEquals(1, game.stage);
		assertEquals(100, game.score);
		assertEquals(1, game.state);
		assertEquals(0, game.player.state);
		// The player hangs 10 px below the hook: 56 + 8 + 2 = 66.
		assertEquals(56 + 8 + 2, game.player.posY);

		game.recordCheckpoint();
		scroll();
		assertEquals(2, game.state);
		// The landed hook turns into the current hook at x 4, keeping y 56.
		assertEquals(4, game.currentHook.posX);
		assertEquals(56, game.currentHook.posY);
		assertEquals(0, game.currentHook.state);
		assertEquals(nextY, game.leftHook.posY);
		// The new right hook already scrolls 1 px in the tick that spawns it.
		assertEquals(GameConfig.screenWidth - 1, game.rightHook.posX);
		assertEquals(game.player.posX + 30 + 5, game.aimX);
		// After a scroll the aim sits 25 px above the player, not 22 as at game start.
		assertEquals(game.player.posY - 20 - 5, game.aimY);
		assertEquals(0, game.checkpoints[1][0]);
		assertEquals(0, game.checkpoints[1][1]);
	}

	@Test
	public void missFallsBelowTheScreenAndRetries() {
		game.setPlayerState(2);
		for (int i = 0; i < 100 && game.retries == 5; i++)
			run(1);
		// A miss costs a retry, not a life, and resets the player to 25,198 at stage 0.
		assertEquals(4, game.retries);
		assertEquals(0, game.player.state);
		assertEquals(25, game.player.posX);
		assertEquals(GameConfig.screenHeight - 10, game.player.posY);
		assertEquals(0, game.stage);
	}

	@Test
	public void itemsScoreOrGiveALife() {
		// Both enemies lie on the flight path: one adds 50 to the 100 landing score, the other a
		// life, giving 150 and 4.
		game.enemies[0].posX = 50;
		game.enemies[0].posY = 80;
		game.enemies[0].variant = 0;
		game.enemies[1].posX = 70;
		game.enemies[1].posY = 50;
		game.enemies[1].variant = 5;
		jumpToHook();
		assertEquals(2, game.enemies[0].state);
		assertEquals(2, game.enemies[1].state);
		assertEquals(50 + 100, game.score);
		assertEquals(4, game.lives);
	}

	@Test
	public void hookUnderThePlayerDropsFallsOrIdles() {
		jumpToHook();
		scroll();
		// With hook state 1 the player stays in state 0 for 25 ticks, switches on the 26th, then
		// comes back with a retry gone.
		game.currentHook.state = 1;
		run(25);
		assertEquals(0, game.player.state);
		run(1);
		assertEquals(9, game.player.state);
		for (int i = 0; i < 50 && game.player.state == 9; i++)
			run(1);
		assertEquals(0, game.player.state);
		assertEquals(4, game.retries);

		// Hook state 3 leads to state 11 and a lost retry, but the player is not moved back to the
		// start.
		game.currentHook.state = 3;
		run(26);
		assertEquals(11, game.player.state);
		int x = game.player.posX, y = game.player.posY;
		for (int i = 0; i < 50 && game.player.state == 11; i++)
			run(1);
		assertEquals(0, game.player.state);
		assertEquals(3, game.retries);
		assertEquals(x, game.player.posX);
		assertEquals(y, game.player.posY);

		game.currentHook.state = 0;
		run(29);
		hold(1, 1);
		run(30);
		assertEquals(0, game.player.state);
		run(1);
		assertEquals(4, game.player.state);
	}

	@Test
	public void checkpointsAlternateBetweenTwoSlots() {
		game.recordCheckpoint();
		hold(1, 2);
		game.recordCheckpoint();
		assertEquals(game.aimX, game.checkpoints[1][0]);
		// Records alternate slots, starting with slot 1: the first aim went to slot 1 and the
		// second to slot 0.
		assertEquals(game.aimY + 2, game.checkpoints[1][1]);
		assertEquals(game.aimY, game.checkpoints[0][1]);
		hold(1, 1);
		game.recordCheckpoint();
		// The third record goes to slot 1 again, leaving the second in slot 0.
		assertEquals(game.aimY, game.checkpoints[1][1]);
		assertEquals(game.aimY + 1, game.checkpoints[0][1]);
	}

	@Test
	public void wallTurnsTheFlightBack() {
		hold(4, 40);
		game.setPlayerState(2);
		for (int i = 0; i < 50 && game.speedX > 0; i++)
			run(1);
		// The wall reverses speedX and scales it by 0.8: 1800 becomes -1440.
		assertEquals(-1800 * 800 / 1000, game.speedX);
		int x = game.player.posX;
		assertTrue(x <= GameConfig.screenWidth - 10);
		run(1);
		// The next tick moves x by (-1440 + 80) / 100 = -13, since integer division truncates
		// -13.6.
		assertEquals(x + (-1440 + 80) / 100, game.player.posX);
	}

	@Test
	public void idleAnimationShowsOnlyItsFrames() {
		// After 82 idle ticks the player is in state 1, whose frames stay 0 or 1.
		run(82);
		assertEquals(1, game.player.state);
		for (int i = 0; i < 10; i++) {
			run(1);
			assertTrue(game.player.frame == 0 || game.player.frame == 1);
		}
	}
}
