package gameobject;

/*****************************************************************
 * Mô tả:              class một đối tượng trên màn hình
 ****************************************************************/
public class Actor {

	public int posX, posY, state, mode, variant, frame, frameCount;
	public int delay, speed; // delay: số ms giữa hai lần update
	public long lastTime; // thời điểm update cuối, từ System.currentTimeMillis
	private int width, height;

	/*************************************************************
	 * Mô tả : Hàm dùng để set kích thước cho đối tượng
	 ***********************************************************/
	public final void setSize(int w, int h) {
		width = w;
		height = h;
	}

	/*************************************************************
	 * Mô tả : Hàm dùng để lấy chiều rộng của đối tượng
	 ***********************************************************/
	public final int width() {
		return width;
	}

	/*************************************************************
	 * Mô tả : Hàm dùng để lấy chiều cao của đối tượng
	 ***********************************************************/
	public final int height() {
		return height;
	}
}
