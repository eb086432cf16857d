/*
 * Supplies the chars of a UTF-8 file one UTF-16 unit at a time through the Sentence methods.
 * setReader opens the file and has to run before nextChar. If opening fails, setReader prints a
 * message and leaves reader null, and nextChar then returns -1 at once.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class FileSentences implements Sentence {
    private BufferedReader reader;
    private File inputFile;

    public FileSentences(String filePath) {
        this.inputFile = new File(filePath);
    }

    @Override
    public void setReader() {
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(inputFile), StandardCharsets.UTF_8));
        } catch (IOException e) {
            System.out.println("文件读写异常，请检查文件路径，稍后再试");
            e.printStackTrace();
        }
    }

    @Override
    public int nextChar() {
        int c = -1;
        // A reader that setReader could not open gives -1 like a failed read.
        if (reader == null) {
            return c;
        }
        try {
            c = reader.read();
        } catch (IOException e) {
            System.out.println("文件读写异常，请稍后再试");
            e.printStackTrace();
        } finally {
            // Any -1, whether from end of file or from a failed read, closes the stream, so a full
            // scan releases the file without a separate close call.
            if (c == -1) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return c;
    }
}
