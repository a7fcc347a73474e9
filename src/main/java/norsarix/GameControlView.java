package norsarix;

import gameobject.Actor;
import gameobject.Projectile;
import gameobject.Swinger;
import util.GameConfig;

/*****************************************************************
 * Mô tả:              class điều khiển logic game
 ****************************************************************/
public final class GameControlView {

	Projectile bird;
	Projectile ball;
	Projectile obstacles[];
	Projectile coins[];

	Actor enemies[];// enemies

	public Actor player;
	Swinger leftHook;
	Swinger rightHook;
	Swinger currentHook;

	public int state;

	public int input,// input
			aimX, aimY, combo, jumpLevel, jumpVelocity, // global
			score, stage, lives, continues, retries, difficulty; // global
	int breakFrames, spawnDelay, hitFrames, savedAimX, savedAimY, savedJump;
	public int trailPoints[][]; // routes
	int trailIndex;// routes
	public int checkpoints[][];
	int checkpointIndex, // routes
			resetX, resetY; // routes
	public boolean alerted;
	int trailCounter;
	public boolean airborne, attached;// jumping
	int gravity = 80, baseSpeedX = -80, speedX, speedY;// jumping
	public boolean pinned;// jumping

	/*************************************************************
	 * Mô tả : Hàm dùng để bắt đầu game
	 ***********************************************************/
	public final void startGame() {
		score = stage = 0;
		continues = 3;
		lives = 3;
		retries = 5;
		difficulty = 1;
		breakFrames = (25);
		spawnDelay = (60);
		hitFrames = (25);
		if (trailPoints == null)
			trailPoints = new int[10][3];
		if (checkpoints == null)
			checkpoints = new int[2][2];
		clearCheckpoints();
		clearTrail();
		if (enemies == null)
			enemies = new Actor[3];
		// Arrays and objects are allocated once and reused, so a restart only resets their fields.
		for (int i = 0; i < enemies.length; i++) {
			if (enemies[i] == null)
				enemies[i] = new Actor();
			enemies[i].posX = (GameConfig.screenWidth / 2) + 30 * i;
			enemies[i].posY = (70);
			enemies[i].variant = i;
			enemies[i].state = 1;
		}
		if (obstacles == null)
			obstacles = new Projectile[4];
		for (int i = 0; i < obstacles.length; i++) {
			if (obstacles[i] == null)
				obstacles[i] = new Projectile();
			spawnObject(i);
		}
		if (coins == null)
			coins = new Projectile[2];
		for (int i = 0; i < coins.length; i++) {
			if (coins[i] == null)
				coins[i] = new Projectile();
			coins[i].posY = (GameConfig.screenHeight - 15);
			coins[i].lane = ((GameConfig.random.nextInt() & 0x7fffffff) % 2);
			coins[i].posX = (i * 100) + 80;
		}
		if (ball == null)
			ball = new Projectile();
		ball.speed = (-10);
		ball.posY = (GameConfig.screenHeight - 15);
		ball.posX = (0);
		if (bird == null)
			bird = new Projectile();
		bird.posY = (GameConfig.screenHeight);
		bird.setSize(64, 35);
		bird.lane = (GameConfig.screenWidth);
		bird.speed = (bird.randomSpeed());
		bird.posX = (0);
		if (currentHook == null)
			currentHook = new Swinger();
		currentHook.mode = (2);
		currentHook.state = (-1);
		if (leftHook == null)
			leftHook = new Swinger();
		leftHook.mode = (2);
		resetHook(leftHook, 0);
		if (rightHook == null)
			rightHook = new Swinger();
		rightHook.mode = (2);
		resetHook(rightHook, 1);
		if (player == null)
			player = new Actor();
		player.posX = (25);
		player.posY = (GameConfig.screenHeight - 10);
		currentHook.posX = player.posX;
		currentHook.posY = player.posY - 12;
		player.mode = (1);
		setPlayerState(0);
		aimX = player.posX + 30 + 5;
		aimY = player.posY - 22;
		state = (2);// activate
	}

	/*************************************************************
	 * Mô tả : Hàm dùng để set trạng thái cho player
	 ***********************************************************/
	public final void setPlayerState(int state) {
		player.state = (state);
		player.frame = (0);
		// States -2 and 2 share setup. prepareJump reads player.state while it is still -2 or 2 to
		// choose the launch, so the state must not be overwritten to 2 before that call.
		switch (state) {
		case -2:
		case 2:
			player.frameCount = (4);
			player.delay = (100);
			prepareJump();
			player.state = (2);
			break;

		case 0:
			player.delay = (100);
			player.variant = (0);
			break;

		case 1:
			player.delay = (200);
			player.frameCount = (2);
			player.speed = (15);
			break;

		case 3:
			player.delay = (100);
			player.setSize(12, 5);
			break;

		case 4:
			player.delay = (1500);
			player.frameCount = (3);
			player.variant = (0);
			break;

		case 5:
			player.delay = (200);
			player.frameCount = (5);
			break;

		// There is no break here, so state 7 falls through and also gets the delay of 100.
		case 7:
			player.frameCount = (2);

		case 11:
			player.delay = (100);
			break;

		case 8:
			player.delay = (60);
			player.variant = (0);
			break;

		case 9:
			player.delay = (300);
			player.frameCount = (4);
			break;

		case 10:
			player.delay = (100);
			player.frameCount = (4);
			break;
		}
	}

	/*************************************************************
	 * Mô tả : Hàm dùng để lưu lại vị trí reset của player
	 ***********************************************************/
	private void saveResetPoint() {
		resetX = player.posX;
		resetY = player.posY;
	}

	/*************************************************************
	 * Mô tả : Hàm dùng để xóa các vị trí swing đã lưu của player
	 ***********************************************************/
	private void clearTrail() {
		for (int i = 0; i < trailPoints.length; i++) {
			trailPoints[i][0] = (0);
			trailPoints[i][1] = (0);
			trailPoints[i][2] = (0);
		}
		trailIndex = (0);
	}

	/*************************************************************
	 * Mô tả : Hàm dùng để xóa các vị trí checkpoint đã lưu của player
	 ***********************************************************/
	private void clearCheckpoints() {
		for (int i = 0; i < checkpoints.length; i++) {
			checkpoints[i][0] = (0);
			checkpoints[i][1] = (0);
		}
		checkpointIndex = (0);
	}

	/***************************************************************************
	 * Mô tả : Hàm dùng để set và reset thông tin cho Swinger
	 * 
	 * @param hook
	 *            là đối tượng Swinger
	 * @param right
	 *            là vị trí xuất phát của đối tượng Swinger
	 **************************************************************************/
	private void resetHook(Swinger hook, int right) {
		int hookState;
		if (stage < 5) {
			// Masking off the sign bit keeps the value non-negative, because Java's % keeps the
			// sign of the dividend. Before stage 5 a hook gets state 0 or 1 only; from stage 5 on
			// it gets any of 0 to 3.
			hookState = ((GameConfig.random.nextInt() & 0x7fffffff) % 2);
		} else {
			hookState = ((GameConfig.random.nextInt() & 0x7fffffff) % 4);
		}
		hook.state = hookState;
		hook.pulling = (0);

		// The left hook spawns at x 50 to 89. Every hook spawns at y 40 to 99.
		hook.posX = (right == 0) ? ((GameConfig.random.nextInt() & 0x7fffffff) % 40 + 50)
				: (GameConfig.screenWidth);
		hook.posY = (((GameConfig.random.nextInt() & 0x7fffffff) % 60) + 40);
		hook.setSize(25, 4);
		hook.frame = (0);
		hook.variant = (0);
		hook.speed = (0);
		switch (hookState) {
		case 1:
			hook.delay = (200);
			hook.frameCount = (2);
			break;

		case 3:
			hook.delay = (150);
			hook.frameCount = (4);
			break;

		case 2:
			hook.delay = (200);
			break;
		}
	}

	/***************************************************************************
	 * Mô tả : Hàm dùng để đặt lại vị trí cho các đối tượng di chuyển
	 * 
	 * @param num
	 *            là số thứ tự của đối tượng
	 **************************************************************************/
	private void spawnObject(int num) {
		switch (num) {
		case 0:
		case 1:
		case 2:
		case 3:
			obstacles[num].lane = ((GameConfig.random.nextInt() & 0x7fffffff) % 3);
			// Obstacles spawn at y 25 to 74, ten screen widths to the right, moving 5 to 9 px left
			// per update.
			obstacles[num].posY = ((GameConfig.random.nextInt() & 0x7fffffff) % 50 + 25);
			obstacles[num].posX = (GameConfig.screenWidth * 10);
			obstacles[num].speed = (-((GameConfig.random.nextInt() & 0x7fffffff)
					% 5 + 5));
			break;

		case 4:
			ball.posX = (0);
			break;

		case 5:
		case 6:
			coins[num - 5].lane = (((GameConfig.random.nextInt() & 0x7fffffff) % 2));
			coins[num - 5].posX = (GameConfig.screenWidth);
			break;

		case 7:
		case 8:
		case 9:
			enemies[num - 7].posX = (GameConfig.screenWidth + 15 + 15
					* (num - 7));
			enemies[num - 7].posY = (((GameConfig.random.nextInt() & 0x7fffffff) % 40 + 30));
			enemies[num - 7].state = (1);
			// Enemy slot 2 always gets variant 5, which checkEnemies rewards with a life instead of
			// 50 points.
			enemies[num - 7].variant = (num - 7 == 2) ? 5
					: (((GameConfig.random.nextInt() & 0x7fffffff) % 5));
			break;
		}
	}

	/*************************************************************
	 * Mô tả : Hàm dùng để hiệu chỉnh lại hành động cho mỗi doi tượng
	 ***********************************************************/
	private void updateEntity(Actor entity) {
		int frameNum = entity.frame, frameCount = entity.frameCount;
		switch (entity.mode) {
		default:
			break;
		case 1:// player
			switch (player.state) {
			default:
				break;

			case 1:
				switch (frameNum) {
				default:
					break;

				case 0:
				case 1:
					entity.speed = ((frameNum == 0) ? 15 : 14);
					entity.delay = ((frameNum == 0) ? 200 : 3000);
					break;
				}
				entity.frame = nextFrame(frameNum, frameCount);
				if (attached) {
					setPlayerState(4);
				}
				break;

			case 2:
				if (frameNum < frameCount - 1) {
					entity.frame = (frameNum + 1);
				} else {
					updateSwing();
					setPlayerState(3);
				}
				break;

			case 3:
				// A trail point is stored only on every second update in this state.
				if (trailCounter < 1)
					trailCounter++;
				else {
					// The index advances before writing, so after a clear the first point goes to
					// slot 1 and slot 0 is filled only after a wrap.
					trailIndex = (((trailIndex < (trailPoints.length - 1)) ? (trailIndex + 1)
							: 0));
					trailPoints[trailIndex][0] = player.posX;
					trailPoints[trailIndex][1] = player.posY;
					trailPoints[trailIndex][2] = (0);
					trailCounter = 0;
				}
				updateSwing();
				if (!airborne)
					setPlayerState(7);
				// Once the player falls 100 px below the screen, respawn resets the state but not
				// the position, so the saved reset point is restored afterwards.
				if (entity.posY > GameConfig.screenHeight + 100) {
					attached = true;
					respawn();
					player.posX = resetX;
					player.posY = resetY;
				}
				break;

			case 4:
				switch (frameNum) {
				case -1:
				case 0:
					entity.delay = (200);
					entity.frame = ((frameNum == -1) ? 0 : 1);
					break;

				case 2:
				case 1:
					entity.delay = (100);
					entity.frame = ((frameNum == 1) ? 2 : 1);
					break;
				}
				// variant is reset to 0 on entry, and the post-increment makes the 22nd update the
				// one that moves to state 5.
				if (entity.variant++ > 20) {
					setPlayerState(5);
				}
				break;

			case 5:
			case 7:
				if (frameNum < frameCount - 1) {
					entity.frame = (frameNum + 1);
				} else {
					if ((leftHook.state == 2 && player.state != 10 && rectsOverlap(
							player.posX, player.posY - 15, 20, 15,
							leftHook.posX + 10, leftHook.posY - leftHook.variant + 15,
							30, 15))) {
						player.posX = leftHook.posX + 10;
						player.posY = leftHook.posY + 8 + 2;
						setPlayerState(10);
					} else {
						// Only state 7 (> 5) finishes the stage. State 5 goes to 8 instead. The
						// check after the call works because setPlayerState stores 0 unchanged.
						setPlayerState((player.state > 5) ? 0 : 8);
						if (player.state == 0) {
							stage++;
							// State 1 switches tick to the scrolling phase until the next hook
							// reaches the left edge.
							state = (1);
							combo = (0);
							score += 100;
						}
					}
				}
				break;

			case 8:
				// 4 * 4 = 16, so state 8 blinks between frames 2 and 0 for 17 updates and then
				// returns to state 4 on the 18th.
				if (entity.variant++ > 4 * 4) {
					setPlayerState(4);
				} else if (entity.variant % 2 == 0) {
					entity.frame = (2);
				} else {
					entity.frame = (0);
				}
				break;

			case 11:
				entity.posY += 8;

				if (entity.posY > GameConfig.screenHeight + 100) {
					respawn();
					player.posX = resetX;
					player.posY = resetY;
				}
				break;

			case 9:
				if (frameNum == 0) {
					entity.delay = (100);
				}
				entity.frame = (frameNum + 1);
				if (frameNum > 20) {
					respawn();
				}
				break;

			case 10:
				entity.frame = (frameNum + 1);
				if (frameNum >= 25) {
					respawn();
					player.posX = resetX;
					player.posY = resetY;
					currentHook.speed = (0);
				}
				break;

			case 0:
				// The idle state runs for about 81 updates before switching to state 1.
				if (frameNum++ > 80) {
					setPlayerState(1);
				} else
					entity.frame = (frameNum);
				switch (state) {
				default:
					break;

				case 2:
					if (!alerted) {
						alerted = true;
					}
					if (attached) {
						switch (currentHook.state) {
						default:
							break;
						case 0:
							// Any input restarts the count. Thirty updates without input drop the
							// player into state 4, and frame -1 makes state 4 start from its first
							// case.
							if (currentHook.variant < 30) {
								if (input > 0) {
									currentHook.variant = 0;
								} else {
									currentHook.variant++;
								}
							} else {
								setPlayerState(4);
								currentHook.variant = 0;
								player.frame = -1;
							}
							break;

						case 1:
							if (currentHook.variant < breakFrames) {
								currentHook.variant++;
								// With breakFrames 25, pulling is set for variant values 22 to
								// 25, the last four updates.
								if (currentHook.variant > breakFrames - 4) {
									currentHook.pulling = 1;
								}
							} else {
								setPlayerState(9);
								currentHook.variant = 0;
							}
							break;

						case 3:
							if (currentHook.variant < hitFrames) {
								currentHook.variant++;
							} else {
								setPlayerState(11);
								currentHook.variant = 0;
								currentHook.pulling = 1;
							}
							break;

						case 2:
							currentHook.pulling = 1;
							currentHook.speed = 0;
							break;
						}
					}
					break;
				}
				break;
			}
			break;

		case 2:
			switch (entity.state) {
			default:
			case 2:
				break;

			case 1:
				// These animations advance only while the current hook is pulling.
				if (currentHook.pulling == 1) {
					entity.frame = (frameNum < frameCount - 1) ? (frameNum + 1)
							: 0;
				}
				break;

			case 3:
				if (currentHook.pulling == 1) {
					// Unlike case 1, this animation does not wrap: after the last frame it jumps
					// to 100.
					entity.frame = (frameNum < frameCount - 1) ? (frameNum + 1)
							: 100;
				}
				break;

			}
			break;
		}
	}

	/*************************************************************
	 * Mô tả : Hàm dùng để set loại nhảy cho player
	 ***********************************************************/
	private void prepareJump() {
		switch (player.state) {
		case -2:
			speedX = (1000 + ((GameConfig.random.nextInt() & 0x7fffffff) % 400));
			speedY = (-(600 + ((GameConfig.random.nextInt() & 0x7fffffff) % 500)));
			break;

		case 2:
			// The launch speed is 40 times the aim offset from the anchor (posX+30, posY-22). An
			// aim 5 px to the right gives speedX 200, so with baseSpeedX -80 the player moves 1 px
			// per update.
			speedX = (40 * (aimX - (player.posX + 30)));
			speedY = (40 * (aimY - (player.posY - 22)));
			saveResetPoint();
			break;
		}
		airborne = true;
		attached = false;
		alerted = false;
	}

	/********************************************************************
	 * Mô tả : Hàm dùng để sao chép thông tin từ hook2 sang hook1
	 ********************************************************************/
	private static void copyHook(Swinger hook1, Swinger hook2) {
		hook1.state = (hook2.state);
		hook1.posX = (hook2.posX);
		hook1.posY = (hook2.posY);
		hook1.delay = (hook2.delay);
		hook1.frameCount = (hook2.frameCount);
		hook1.variant = (hook2.variant);
		hook1.pulling = (hook2.pulling);
	}

	/*************************************************************
	 * Mô tả : Hàm dùng để cập nhật chuyển động nhảy của player
	 ***********************************************************/
	private void updateSwing() {
		if (airborne) {
			// Speeds are in hundredths of a pixel per update. Position moves by the average of the
			// old and new speed: speedY -1000 with gravity 80 gives a new speed of -920 and a step
			// of -960/100 = -9 px, truncated toward zero.
			int newSpeedY = speedY + gravity;
			int stepY = speedY + (gravity / 2);
			speedY = newSpeedY;
			player.posY += (stepY / 100);
			// Landing on the hook is tested only while falling (new speed > 0), so a rising jump
			// passes through it.
			if (newSpeedY > 0 && isHookHit(player.posX + 5, player.posY
					- player.height(), player.width(), player.height(),
					leftHook.posX + 10, leftHook.posY + 5, leftHook.width())) {
				airborne = false;
				attached = true;
				player.posY = leftHook.posY + 8 + 2;
			}
			if (!pinned) {
				int stepX = (speedX + baseSpeedX) / 100;
				player.posX += stepX;
				// On leaving the horizontal bounds the step is undone and both speeds are
				// reversed, and speedX is cut to 80%, e.g. 1000 becomes -800. Flipping baseSpeedX
				// keeps its drift opposite to the new direction.
				if (player.posX > GameConfig.screenWidth - 10
						|| player.posX < -5) {
					player.posX -= stepX;
					speedX *= -1;
					baseSpeedX *= -1;
					speedX = (speedX * 800 / 1000);
				}
			}
		}
	}

	/*************************************************************
	 * Mô tả : Hàm dùng để lấy ra vị trí fame kế tiếp
	 ***********************************************************/
	private static int nextFrame(int frameNum, int frameCount) {
		// The frame wraps after frameCount - 1, so frameCount 2 cycles 0, 1, 0.
		return (frameNum < frameCount - 1) ? frameNum + 1 : 0;
	}

	/*************************************************************
	 * Mô tả : Hàm dùng để kiểm tra player đáp xuống hooks
	 * 
	 * @param playerX
	 *            , playerY : vị trí của player
	 * @param playerW
	 *            , playerH : kích thước của player
	 * @param hookX
	 *            , hookY : vị trí của hooks
	 * @param hookW
	 *            : kích thước của hooks
	 * @return true: đáp trúng hooks false: không đáp trúng hooks
	 ***********************************************************/
	private static boolean isHookHit(int playerX, int playerY, int playerW,
			int playerH, int hookX, int hookY, int hookW) {
		// Horizontal overlap must exceed 2 px on both sides, and the player's bottom edge must lie
		// 1 to 16 px below hookY.
		if ((playerX + playerW - hookX) > 2
				&& (hookX + hookW - playerX) > 2
				&& (playerY + playerH - hookY) > 0
				&& (playerY + playerH - hookY) < 17) {
			return true;
		}
		return false;
	}

	/*************************************************************
	 * Mô tả : Hàm dùng để đặt lại player và trừ một lượt chơi
	 ***********************************************************/
	private void respawn() {
		setPlayerState(0);
		// Lives and continues are refilled only while retries remain. At zero retries the respawn
		// still happens but refills nothing.
		if (retries > 0) {
			retries--;
			continues = 3;
			lives = 3;
		}
		clearTrail();
		currentHook.pulling = (0);
		currentHook.variant = (0);
		currentHook.frame = (0);
	}

	/*************************************************************
	 * Mô tả : Hàm dùng để di chuyển ngang các coins
	 ***********************************************************/
	private void moveCoins() {
		for (int i = 0; i < coins.length; i++)
			if (coins[i].posX < -30) {
				spawnObject(5 + i);
			} else {
				coins[i].posX--;
			}
	}

	/*************************************************************
	 * Mô tả : Hàm dùng để update enemy
	 ***********************************************************/
	private void moveEnemies() {
		for (int i = 0; i < enemies.length; i++)
			if (enemies[i].posX < -30) {
				spawnObject(7 + i);
			} else {
				enemies[i].posX--;
			}
	}

	/*************************************************************
	 * Mô tả : Hàm dùng để di chuyển sang 1 bên của vật thể
	 ***********************************************************/
	private void updateBird() {
		int limit = -bird.randomSpeed();
		if (bird.posX-- <= limit) {
			bird.posX = GameConfig.screenWidth;
		}
		if (bird.speed-- <= limit) {
			bird.speed = GameConfig.screenWidth;
		}
		if (bird.lane-- <= limit) {
			bird.lane = GameConfig.screenWidth;
		}
	}

	/*************************************************************
	 * @Param object : là đối tượng di chuyển
	 * @Param min : là vị trí nhỏ nhất mà đối tượng có thể đạt tới
	 * @Param num: thứ tự của đối tượng
	 * Mô tả : Hàm dùng để duy chuyển của vật thể
	 ***********************************************************/
	private void moveObject(Projectile object, int min, int num) {
		if (object.posX < min) {
			spawnObject(num);
		} else {
			object.posX += object.speed;
		}
	}

	/*************************************************************
	 * Mô tả : Hàm dùng để xử lý các hiệu việc chuyển trạng thái cho từng player
	 ***********************************************************/
	private void scrollEntity(Actor entity, int action) {
		switch (action) {
		default:
			break;

		case 2:
		case 1:
		case 4:
			entity.posX--;
			break;

		case 3:
			// The post-decrement compares the old position. When the left hook reaches x ≤ 5 the
			// scroll ends. The order matters: the left hook goes into the current hook before it is
			// overwritten by the right hook, and only then is the right hook re-randomised.
			if (entity.posX-- <= 5) {
				state = (2);
				aimX = player.posX + 30 + 5;
				aimY = player.posY - 20 - 5;
				if (attached) {
					if (leftHook.state == 2) {
						leftHook.pulling = 1;
					}
					copyHook(currentHook, leftHook);

					copyHook(leftHook, rightHook);

					resetHook(rightHook, 1);
				}
				saveResetPoint();
				clearTrail();
				clearCheckpoints();
			}
			break;
		}
	}

	/*************************************************************
	 * @Param entity : là đại diện cho các đối tượng của người chơi, chuyển động
	 *        của người chơi, vật chạm tới.
	 * Mô tả : Hàm dùng để kiểm tra lúc nào update cho đối tượng.
	 ***********************************************************/
	private void animateSprite(Actor entity) {
		// The delay in milliseconds throttles each entity separately, and is measured from the end
		// of its last update.
		if ((System.currentTimeMillis() - entity.lastTime) >= (entity.delay)) {
			updateEntity(entity);
			entity.lastTime = (System.currentTimeMillis());
		}
	}

	/*************************************************************
	 * Mô tả : Hàm dùng để lưu lại vị trí check point của player
	 ***********************************************************/
	public final void recordCheckpoint() {
		checkpointIndex = (((checkpointIndex < (checkpoints.length - 1)) ? (checkpointIndex + 1)
				: 0));
		checkpoints[checkpointIndex][0] = aimX;
		checkpoints[checkpointIndex][1] = aimY;
	}

	/*************************************************************
	 * Mô tả : Hàm dùng để kiểm tra player chạm vào enemies
	 ***********************************************************/
	private void checkEnemies() {
		for (int i = 0; i < enemies.length; i++) {
			switch (enemies[i].state) {
			default:
				break;

			case 2:
				// mode serves as a counter here: after more than 15 ticks a collected enemy
				// respawns.
				if (enemies[i].mode++ > 15) {
					spawnObject(7 + i);
				}
				break;

			case 1:
				if (rectsOverlap(player.posX + 5, player.posY
						- player.height() - 15, 10, 15, enemies[i].posX,
						enemies[i].posY, 15, 15)) {
					enemies[i].state = (2);
					enemies[i].mode = (0);
					if (enemies[i].variant == 5) {
						lives++;
					} else {
						score += 50;
					}
				}
				break;
			}
		}
	}

	/*************************************************************
	 * Mô tả : Hàm dùng để kiểm tra va chạm dọc theo một đoạn, nếu có thì khôi
	 * phục vị trí đã lưu
	 ***********************************************************/
	private void sweepCollision(int startI, int endI, int boxX, int boxY,
			int xIncrement, int yIncrement, int w, int h) {
		// The 3x3 aim point is tested against a row of w-by-h boxes stepped by (xIncrement,
		// yIncrement). The first hit restores the saved aim and stops.
		for (int i = startI; i < endI; i++) {
			if (rectsOverlap(aimX, aimY, 3, 3, boxX + xIncrement * i,
					boxY + yIncrement * i, w, h)) {
				aimX = savedAimX;
				aimY = savedAimY;
				jumpLevel = savedJump;
				return;
			}
		}
	}

	/*************************************************************
	 * Mô tả : Hàm dùng để cập nhật trạng thái game mỗi khung hình
	 ***********************************************************/
	public final void tick() {
		switch (state) {
		case 1:
			scrollEntity(player, 1);
			scrollEntity(currentHook, 2);
			scrollEntity(leftHook, 3);
			scrollEntity(rightHook, 4);
			moveObject(ball, -100 * GameConfig.screenWidth, 4);
			updateBird();
			moveCoins();
			moveEnemies();
			if (leftHook.state == 2 && leftHook.speed != (0)) {
				leftHook.speed = 0;
			}
			break;

		default: {
			animateSprite(player);
			animateSprite(currentHook);
			if (player.state == 0) {
				// The aim is saved before input moves it, so a sweep hit can undo this update's
				// move.
				savedAimX = aimX;
				savedAimY = aimY;
				savedJump = jumpLevel;
				int y, x;
				y = -(aimY - (player.posY - 22));
				x = (aimX - (player.posX + 30));
				// x is kept at least 1 so the slope division below cannot divide by zero. The
				// slope is scaled by 255: y 10 and x 5 give 510. jumpLevel becomes the first
				// threshold index at or above it, or stays unchanged if none is.
				x = (x > 0) ? x : 1;
				jumpVelocity = (y + x);
				for (int i = 0; i < GameConfig.jumpThresholds.length; i++) {
					if ((y * 255 / x) <= GameConfig.jumpThresholds[i]) {
						jumpLevel = (i);
						break;
					}
				}
				switch (input) {
				case 2:
					aimY++;
					break;
				case 1:
					aimY--;
					break;
				case 3:
					aimX--;
					break;
				case 4:
					aimX++;
					break;
				}
				sweepCollision(0, 5, player.posX + 28, player.posY - 18 - 55,
						0, 11, 2, 11);
				sweepCollision(0, 9, player.posX + 28, player.posY - 18 - 60,
						5, 2, 5, 2);
				sweepCollision(0, 5, player.posX + 28, player.posY - 18,
						11, 0, 11, 2);
				sweepCollision(0, 9, player.posX + 28 + 60,
						player.posY - 18, -2, -5, 5, 2);
			}
		}
			break;
		}
		// Obstacles move and respawn every tick, whatever the state.
		for (int i = 0; i < obstacles.length; i++) {
			moveObject(obstacles[i], -500, i);
		}
		checkEnemies();
	}

	/*************************************************************
	 * @Param aWX, aWY, aWW, aWH: là kích thước của đối tượng di chuyển
	 * @Param bWX, bWY, bWW, bWH : là kích thước của đối tượng va chạm với đối
	 *        tượng đang di chuyển
	 * @return true nếu có va chạm
	 * Mô tả : Hàm dùng để kiểm tra có va chạm với đối tượng cản trở
	 ***********************************************************/
	private static boolean rectsOverlap(int aWX, int aWY, int aWW, int aWH,
			int bWX, int bWY, int bWW, int bWH) {
		// Edges count as inclusive, so rectangles that only touch still overlap.
		if (bWY + bWH < aWY || bWY > aWY + aWH || bWX + bWW < aWX
				|| bWX > aWX + aWW) {
			return false;
		}
		return true;
	}
}
