/*
 * Turns the chars of a Sentence into tokens, each a pair of the matched text and a TokenMessage
 * holding its WordType code. getToken reads the whole input in one pass through the shared
 * lookahead currentChar, using keywordSelector and the single-char and double-char helpers, and
 * appends each token to the tokens list. getWordCodeList and printTokens only read that list, so
 * they show nothing until getToken has run. The Sentence's setReader has to be called first,
 * because getToken only calls nextChar, and both Sentence classes here report -1 at once without
 * it.
 */
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javafx.util.Pair;

public class WordAnalysis {
    private final Sentence sentence;
    /**
     * Line of the current char, starting at 1; each '\n' raises it, including those inside block
     * comments, and only error tokens store it.
     */
    private int row;
    /**
     * Text of the token being built; the main loop starts a new builder per token and the helpers
     * append to it.
     */
    private StringBuilder word;
    /**
     * Only the builder's initial capacity; a longer token still grows the builder.
     */
    private final int MAX_WORD_LENGTH = 200;
    /**
     * Tokens in scan order; getToken only appends and never clears the list.
     */
    private List<Pair<String, TokenMessage>> tokens;
    /**
     * One-char lookahead shared with the helpers: after each branch it holds the first char not
     * yet used by a token, or -1 at the end.
     */
    private int currentChar;

    public WordAnalysis(Sentence sentence) {
        this.sentence = sentence;
        row = 1;
        word = new StringBuilder(MAX_WORD_LENGTH);
        tokens = new LinkedList<>();
    }

    /**
     * Loops until the lookahead is -1 and dispatches on it; each branch consumes its own chars and
     * leaves the next one in currentChar, so the loop itself reads only when skipping whitespace.
     */
    public void getToken() {
        currentChar = sentence.nextChar();
        while (currentChar != -1) {
            word = new StringBuilder(MAX_WORD_LENGTH);
            // Spaces, tabs, '\r' and '\n' only separate tokens; counting just '\n' means a "\r\n"
            // line end adds one row.
            if (currentChar == '\n' || currentChar == '\t' || currentChar == ' ' || currentChar == '\r') {
                if (currentChar == '\n') {
                    ++row;
                }
                currentChar = sentence.nextChar();
                continue;
            }

            if (isLetterChar((char) currentChar)) {
                do {
                    word.append((char) currentChar);
                    currentChar = sentence.nextChar();
                } while (isLetterChar((char) currentChar) || isDigitChar((char) currentChar));
                this.keywordSelector(word.toString());
            } else if (isDigitChar((char) currentChar)) {
                // A digit run becomes INT unless a '.' or a letter follows it. A '.' followed by
                // digits gives REAL, so "3.14" is one token. A letter makes the whole run, as in
                // "9ab2", one ID_START_WITH_DIGIT error.
                do {
                    word.append((char) currentChar);
                    currentChar = sentence.nextChar();
                } while (isDigitChar((char) currentChar));
                // "12." with no digits after it is a NUM_WITHOUT_TAIL error, e.g. "12." then ";"
                // gives the error "12." and SEMICOLON.
                if (currentChar == '.') {
                    word.append((char) currentChar);
                    currentChar = sentence.nextChar();
                    if (!isDigitChar((char) currentChar)) {
                        tokens.add(new Pair<>(word.toString(), new TokenMessage(WordType.NUM_WITHOUT_TAIL, row)));
                    } else {
                        do {
                            word.append((char) currentChar);
                            currentChar = sentence.nextChar();
                        } while (isDigitChar((char) currentChar));
                        tokens.add(new Pair<>(word.toString(), new TokenMessage(WordType.REAL)));
                    }
                } else if(isLetterChar((char) currentChar)){
                    // Letters and digits after the leading digits are all swallowed into the error
                    // token, so scanning resumes after "9ab2" rather than inside it.
                    do {
                        word.append((char) currentChar);
                        currentChar = sentence.nextChar();
                    } while (isLetterChar((char) currentChar) || isDigitChar((char) currentChar));
                    tokens.add(new Pair<>(word.toString(), new TokenMessage(WordType.ID_START_WITH_DIGIT, row)));
                }
                else {
                    tokens.add(new Pair<>(word.toString(), new TokenMessage(WordType.INT)));
                }
            } else if (currentChar == '.') {
                // A '.' followed by digits is REAL, as in ".5", and a lone '.' is NO_SUCH_WORD. So
                // "1.2.3" gives REAL "1.2", then REAL ".3".
                word.append((char) currentChar);
                currentChar = sentence.nextChar();
                if (!isDigitChar((char) currentChar)) {
                    tokens.add(new Pair<>(word.toString(), new TokenMessage(WordType.NO_SUCH_WORD, row)));//默认为错误
                } else {
                    do {
                        word.append((char) currentChar);
                        currentChar = sentence.nextChar();
                    } while (isDigitChar((char) currentChar));
                    tokens.add(new Pair<>(word.toString(), new TokenMessage(WordType.REAL)));
                }
            } else if (currentChar == '<') {
                // "<=" gives LESS_EQUAL. "<" followed by any other char gives LESS and keeps that
                // char as the lookahead, so "<5" gives LESS then INT.
                getDoubleCharWordAndPrefix(WordType.LESS, '=', WordType.LESS_EQUAL);
            } else if (currentChar == '=') {
                getDoubleCharWordAndPrefix(WordType.ASSIGN, '=', WordType.EQUAL);
            } else if (currentChar == '>') {
                getDoubleCharWordAndPrefix(WordType.GREATER, '=', WordType.GREATER_EQUAL);
            } else if (currentChar == '!') {
                getDoubleCharWordAndPrefix(WordType.NOT, '=', WordType.NOT_EQUAL);
            } else if (currentChar == '+') {
                getSingleCharWord(WordType.PLUS);
            } else if (currentChar == '-') {
                getSingleCharWord(WordType.SUBTRACT);
            } else if (currentChar == '*') {
                getSingleCharWord(WordType.MULTIPLY);
            } else if (currentChar == '/') {
                // '/' may start a divide, a line comment or a block comment. Comments add no
                // token, and the '/' already put in word is dropped when the next pass starts a
                // new builder.
                word.append((char) currentChar);
                currentChar = sentence.nextChar();
                if (currentChar == '/') {
                    // the line break is left to the main loop so the row count stays right
                    do {
                        currentChar = sentence.nextChar();
                    } while (currentChar != '\n' && currentChar != -1);
                } else if (currentChar == '*') {
                    int previousChar = 0;
                    currentChar = sentence.nextChar();
                    while (currentChar != -1 && !(previousChar == '*' && currentChar == '/')) {
                        // Rows in a block comment still count, so error rows after a multi-line
                        // comment stay right.
                        if (currentChar == '\n') {
                            ++row;
                        }
                        previousChar = currentChar;
                        currentChar = sentence.nextChar();
                    }
                    // Skips the closing '/'; an unclosed comment ends at the end of input.
                    if (currentChar != -1) {
                        currentChar = sentence.nextChar();
                    }
                } else {
                    tokens.add(new Pair<>(word.toString(), new TokenMessage(WordType.DIVIDE)));
                }
            } else if (currentChar == '|') {
                // Only "||" is valid. A single '|' becomes an error token with its row, and the
                // char after it stays as the lookahead for the next token.
                word.append((char) currentChar);
                currentChar = sentence.nextChar();
                if (currentChar == '|') {
                    word.append((char) currentChar);
                    currentChar = sentence.nextChar();
                    tokens.add(new Pair<>(word.toString(), new TokenMessage(WordType.OR)));
                } else {
                    tokens.add(new Pair<>(word.toString(), new TokenMessage(WordType.NO_SINGLE_OR, row)));//错误
                }
            } else if (currentChar == '&') {
                // Same rule as for '|': only "&&" gives AND, and a single '&' becomes an error
                // token.
                word.append((char) currentChar);
                currentChar = sentence.nextChar();
                if (currentChar == '&') {
                    word.append((char) currentChar);
                    currentChar = sentence.nextChar();
                    tokens.add(new Pair<>(word.toString(), new TokenMessage(WordType.AND)));
                } else {
                    tokens.add(new Pair<>(word.toString(), new TokenMessage(WordType.NO_SINGLE_AND, row)));//错误
                }
            } else if (currentChar == ',') {
                getSingleCharWord(WordType.COMMA);
            } else if (currentChar == ';') {
                getSingleCharWord(WordType.SEMICOLON);
            } else if (currentChar == '(') {
                getSingleCharWord(WordType.LEFT_PARENTHESIS);
            } else if (currentChar == ')') {
                getSingleCharWord(WordType.RIGHT_PARENTHESIS);
            } else if (currentChar == '[') {
                getSingleCharWord(WordType.LEFT_SQUARE_BRACKET);
            } else if (currentChar == ']') {
                getSingleCharWord(WordType.RIGHT_SQUARE_BRACKET);
            } else if (currentChar == '{') {
                getSingleCharWord(WordType.LEFT_BRACE);
            } else if (currentChar == '}') {
                getSingleCharWord(WordType.RIGHT_BRACE);
            } else if (currentChar == '\'') {
                // Quotes are lone tokens and what lies between them is scanned as ordinary words,
                // so "\"ab\"" gives DOUBLE_QUOTE, ID "ab", DOUBLE_QUOTE.
                getSingleCharWord(WordType.SINGLE_QUOTE);
            } else if (currentChar == '\"') {
                getSingleCharWord(WordType.DOUBLE_QUOTE);
            } else {
                // Any other char, such as '#', '_' or a non-ASCII letter, becomes a one-char
                // NO_SUCH_WORD error with its row, and scanning goes on with the next char.
                word.append((char) currentChar);
                tokens.add(new Pair<>(word.toString(), new TokenMessage(WordType.NO_SUCH_WORD, row)));
                currentChar = sentence.nextChar();
            }
        }
    }

    /**
     * Takes the current char as a whole token and loads the next lookahead; the token gets no row.
     */
    private void getSingleCharWord(int wordTypeCode) {
        word.append((char) currentChar);
        currentChar = sentence.nextChar();
        tokens.add(new Pair<>(word.toString(), new TokenMessage(wordTypeCode)));
    }
    /**
     * Appends the current char and takes the next one only if it equals secondChar. Otherwise the
     * one-char prefix type is recorded and the char just read stays as the lookahead, so "=a"
     * gives ASSIGN then ID.
     */
    private void getDoubleCharWordAndPrefix(int prefixWordType, char secondChar, int doubleCharWordType){
        word.append((char) currentChar);
        currentChar = sentence.nextChar();
        if (currentChar == secondChar) {
            word.append((char) currentChar);
            currentChar = sentence.nextChar();
            tokens.add(new Pair<>(word.toString(), new TokenMessage(doubleCharWordType)));
        } else {
            tokens.add(new Pair<>(word.toString(), new TokenMessage(prefixWordType)));
        }
    }
    /**
     * Only ASCII letters count, so '_' and accented letters fall through to the NO_SUCH_WORD
     * branch.
     */
    private boolean isLetterChar(char charToExam) {
        return (charToExam >= 'a' && charToExam <= 'z') || (charToExam >= 'A' && charToExam <= 'Z');
    }

    private boolean isDigitChar(char charToExam) {
        return (charToExam >= '0' && charToExam <= '9');
    }

    /**
     * Codes in token order; error codes from 66 to 80 are included, not filtered out.
     */
    public ArrayList<Integer> getWordCodeList() {
        ArrayList<Integer> result = new ArrayList<>();
        for (Pair<String, TokenMessage> token : tokens) {
            result.add(token.getValue().getType());
        }
        return result;
    }

    /**
     * Picks a label from the range of ten that the code falls in. Only the Error label prints the
     * row, since other tokens carry row 0; NOT (52) is labelled as a logical operator.
     */
    public void printTokens() {
        for (Pair<String, TokenMessage> token : tokens) {
            if (token.getValue().getType() >= 0 && token.getValue().getType() <= 9) {
                System.out.println("<" + token.getKey() + ",id," + token.getValue().getType() + ">");
            } else if (token.getValue().getType() > 9 && token.getValue().getType() <= 19) {
                System.out.println("<" + token.getKey() + ",界符," + token.getValue().getType() + ">");

            } else if (token.getValue().getType() > 19 && token.getValue().getType() <= 29) {
                System.out.println("<" + token.getKey() + ",标点," + token.getValue().getType() + ">");
            } else if (token.getValue().getType() > 29 && token.getValue().getType() <= 39) {
                System.out.println("<" + token.getKey() + ",relop," + token.getValue().getType() + ">");
            } else if (token.getValue().getType() > 39 && token.getValue().getType() <= 49) {
                System.out.println("<" + token.getKey() + ",算术运算符," + token.getValue().getType() + ">");
            } else if (token.getValue().getType() > 49 && token.getValue().getType() <= 59) {
                System.out.println("<" + token.getKey() + ",逻辑运算符," + token.getValue().getType() + ">");
            } else if (token.getValue().getType() == WordType.ASSIGN) {
                System.out.println("<" + token.getKey() + ",赋值," + token.getValue().getType() + ">");
            } else if (token.getValue().getType() > 60 && token.getValue().getType() <= 65) {
                System.out.println("<" + token.getKey() + ",num," + token.getValue().getType() + ">");
            } else if (token.getValue().getType() > 65 && token.getValue().getType() <= 80) {
                System.out.println("<" + token.getKey() + ",Error," + token.getValue().getType() + "> in row " +
                        token.getValue().getRow());
            } else if (token.getValue().getType() > 80 && token.getValue().getType() <= 99) {
                System.out.println("<" + token.getKey() + ",Key," + token.getValue().getType() + ">");
            }

        }
    }

    /**
     * Matches the exact, case-sensitive word, with -1 meaning no keyword. The "> 0" test works
     * because every keyword code is 81 or more, so "If" or "iff" is stored as ID.
     */
    private void keywordSelector(String id) {
        int wordType = -1;
        switch (id) {
            case "if":
                wordType = WordType.IF;
                break;
            case "else":
                wordType = WordType.ELSE;
                break;
            case "while":
                wordType = WordType.WHILE;
                break;
            case "do":
                wordType = WordType.DO;
                break;
            case "break":
                wordType = WordType.BREAK;
                break;
            case "true":
                wordType = WordType.TRUE;
                break;
            case "false":
                wordType = WordType.FALSE;
                break;
            case "basic":
                wordType = WordType.BASIC;
                break;
            default:
                break;

        }
        if (wordType > 0) {
            tokens.add(new Pair<>(id, new TokenMessage(wordType)));
        } else {
            tokens.add(new Pair<>(id, new TokenMessage(WordType.ID)));
        }
    }

}
