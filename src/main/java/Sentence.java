/**
 * A source of characters for the lexer; callers call setReader once before the first nextChar.
 */
public interface Sentence {
    /**
     * 获取句子的读取器
     */
    public void setReader();

    /**
     * 获取字符
     * @return int 字符的ASCII, 如果达到句子末尾则返回-1
     */
    public int nextChar();
}
