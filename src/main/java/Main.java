/**
 * Lexes the file named by the first argument and prints its tokens.
 */
public class Main {
    public static void main(String[] args) {
        // With no argument, args[0] throws ArrayIndexOutOfBoundsException.
        Sentence sentence = new FileSentences(args[0]);
        sentence.setReader();
        WordAnalysis wordAnalysis = new WordAnalysis(sentence);
        wordAnalysis.getToken();
        wordAnalysis.printTokens();
    }
}
