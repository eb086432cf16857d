/**
 * Pairs a WordType code with a source row; the one-argument constructor leaves the row at 0.
 */
public class TokenMessage {
    private int type;
    private int row;

    public TokenMessage(int type) {
        this.type = type;
    }

    public TokenMessage(int type, int row) {
        this.type = type;
        this.row = row;
    }

    public int getType() {
        return type;
    }

    public int getRow() {
        return row;
    }
}
