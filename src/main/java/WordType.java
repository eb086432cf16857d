/**
 * Integer codes for token kinds, grouped in bands of ten that printTokens uses for its labels: 0
 * to 9 identifiers, 10 to 19 brackets and quotes, 20 to 29 punctuation, 30 to 39 relational
 * operators, 40 to 49 arithmetic, 50 to 59 logical, 60 assignment, 61 to 65 numbers, 66 to 80
 * errors, and 81 to 99 keywords. A new code has to go in the band of its kind, or it prints under
 * another label. Keyword codes have to stay positive, because keywordSelector treats only a code
 * above 0 as a keyword match.
 */
public class WordType {
    /**
     * 标识符
     */
    public static final int ID = 0;
    /**
     * （
     */
    public static final int LEFT_PARENTHESIS = 10;
    /**
     * ）
     */
    public static final int RIGHT_PARENTHESIS = 11;
    /**
     * [
     */
    public static final int LEFT_SQUARE_BRACKET = 12;
    /**
     * ]
     */
    public static final int RIGHT_SQUARE_BRACKET = 13;
    /**
     * {
     */
    public static final int LEFT_BRACE = 14;
    /**
     * }
     */
    public static final int RIGHT_BRACE = 15;
    /**
     * "
     */
    public static final int DOUBLE_QUOTE = 16;
    /**
     * '
     */
    public static final int SINGLE_QUOTE = 17;
    /**
     * ,
     */
    public static final int COMMA = 20;
    /**
     * ;
     */
    public static final int SEMICOLON = 21;
    /**
     * <
     */
    public static final int LESS = 30;
    /**
     * <=
     */
    public static final int LESS_EQUAL = 31;
    /**
     * >
     */
    public static final int GREATER = 32;
    /**
     * >=
     */
    public static final int GREATER_EQUAL = 33;
    /**
     * ==
     */
    public static final int EQUAL = 34;
    /**
     * !=
     */
    public static final int NOT_EQUAL = 35;
    /**
     * +
     */
    public static final int PLUS = 40;
    /**
     * -
     */
    public static final int SUBTRACT = 41;
    /**
     * *
     */
    public static final int MULTIPLY = 42;
    /**
     * /
     */
    public static final int DIVIDE = 43;
    /**
     * 取相反数
     */
    public static final int OPPOSITE = 44;
    /**
     * ||
     */
    public static final int OR = 50;
    /**
     * &&
     */
    public static final int AND = 51;
    /**
     * !
     */
    public static final int NOT = 52;
    /**
     * =
     */
    public static final int ASSIGN = 60;
    /**
     * 此处只限于无负号
     */
    public static final int INT = 61;
    /**
     * 浮点数
     */
    public static final int REAL = 62;
    /**
     * 错误：.后数字
     */
    public static final int NUM_WITHOUT_TAIL = 66;
    /**
     * 错误：单个|
     */
    public static final int NO_SINGLE_OR = 67;
    /**
     * 错误：单个&
     */
    public static final int NO_SINGLE_AND = 68;
    /**
     * 错误：仅数字开头的标识符
     */
    public static final int ID_START_WITH_DIGIT = 69;
    /**
     * 错误：无此单词
     */
    public static final int NO_SUCH_WORD = 80;


    public static final int IF = 81;
    public static final int ELSE = 82;
    public static final int WHILE = 83;
    public static final int DO = 84;
    public static final int BREAK = 85;
    public static final int TRUE = 86;
    public static final int FALSE = 87;
    public static final int BASIC = 88;//Int等
}
