/*
 * Tests the lexer end to end by capturing standard output and comparing the printed token lines.
 * Text reaches WordAnalysis either through a string-backed sentence or through a temporary file
 * passed to Main.main. Each token prints as text, category and code in angle brackets, and error
 * tokens add their row. The reader is set before WordAnalysis is built, and getToken runs before
 * tokens are printed or codes are read.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LexerTest {
    @TempDir
    Path folder;

    /**
     * Runs the action with standard output captured and returns the printed lines.
     */
    private List<String> printedLines(Runnable action) {
        PrintStream original = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush and UTF-8 let the Chinese category names decode unchanged at the return.
        System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
        try {
            action.run();
        } finally {
            // Restoring in finally keeps a throwing action from leaving later tests printing into
            // this buffer.
            System.setOut(original);
        }
        return buffer.toString(StandardCharsets.UTF_8).lines().toList();
    }

    private List<String> printedTokens(String text) {
        WordAnalysis wordAnalysis = new WordAnalysis(sentenceOf(text));
        wordAnalysis.getToken();
        return printedLines(wordAnalysis::printTokens);
    }

    private Sentence sentenceOf(String text) {
        Sentence sentence = new StringSentenceTest(text);
        sentence.setReader();
        return sentence;
    }

    private List<String> printedTokensOfFile(String text) throws Exception {
        Path source = Files.writeString(folder.resolve("source.txt"), text);
        return printedLines(() -> Main.main(new String[] {source.toString()}));
    }

    @Test
    void mainPrintsTheTokensOfAFile() throws Exception {
        // The "@" follows the newline, so its error reports row 2, while valid tokens print no
        // row.
        List<String> lines = printedTokensOfFile("if (a >= 1)\nb = 2.5 @;\n");

        assertEquals(List.of("<if,Key,81>", "<(,界符,10>", "<a,id,0>", "<>=,relop,33>", "<1,num,61>",
                "<),界符,11>", "<b,id,0>", "<=,赋值,60>", "<2.5,num,62>", "<@,Error,80> in row 2",
                "<;,标点,21>"), lines);
    }

    @Test
    void mainOnAMissingPathPrintsTheMessageAndNoToken() {
        String missing = folder.resolve("missing.txt").toString();

        List<String> lines = printedLines(() -> Main.main(new String[] {missing}));

        // A missing file prints only this message line and no token line.
        assertEquals(List.of("文件读写异常，请检查文件路径，稍后再试"), lines);
    }

    @Test
    void wordCodeListGivesTheCodesInOrder() {
        WordAnalysis wordAnalysis = new WordAnalysis(sentenceOf("while (i != 3) i = i - 1;"));
        wordAnalysis.getToken();

        // Identifiers share code 0 and integers 61, so i and 3 repeat those codes.
        assertEquals(List.of(83, 10, 0, 35, 61, 11, 0, 60, 0, 41, 61, 21), wordAnalysis.getWordCodeList());
    }

    @Test
    void eachErrorPrintsWithItsRowAndLineCommentsMakeNoToken() {
        // "// x ;" hides the fourth row's semicolon, so only the final ";" prints, and "12." is
        // error 66.
        List<String> lines = printedTokens("a | b\n& c\n.\n1ab // x ;\n@ 12.;");

        assertEquals(List.of("<a,id,0>", "<|,Error,67> in row 1", "<b,id,0>", "<&,Error,68> in row 2",
                "<c,id,0>", "<.,Error,80> in row 3", "<1ab,Error,69> in row 4", "<@,Error,80> in row 5",
                "<12.,Error,66> in row 5", "<;,标点,21>"), lines);
    }

    @Test
    void blockCommentsCountRowsCloseOnStarStarSlashAndEndAtTheEndOfInput() throws Exception {
        List<String> lines = printedTokensOfFile("/* a\nb */\n1abc /* c **/ x /* d *");

        assertEquals(List.of("<1abc,Error,69> in row 3", "<x,id,0>"), lines);
    }
}
