package gameobject;

/*****************************************************************
 * Mô tả:              class hook để player đu và đáp xuống
 ****************************************************************/
public class Swinger extends Actor {

	public int pulling;
}
