/**
 * Feeds a fixed string to the lexer one char at a time. setReader resets the index and caches the
 * length, so without it nextChar returns -1 at once; after the last char it keeps returning -1.
 */
public class StringSentenceTest implements Sentence {
    private final String sentence;
    private int currentCharIndex;
    private int sentenceLength;

    public StringSentenceTest(String sentence) {
        this.sentence = sentence;
    }

    @Override
    public void setReader() {
        currentCharIndex = 0;
        sentenceLength = sentence.length();
    }

    @Override
    public int nextChar() {
        int nextChar = -1;
        if (currentCharIndex < sentenceLength) {
            nextChar = sentence.charAt(currentCharIndex++);
        }
        return nextChar;
    }
}
