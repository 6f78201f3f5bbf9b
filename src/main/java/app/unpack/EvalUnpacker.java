package app.unpack;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Unpacks a script packed with Dean Edwards' P.A.C.K.E.R.:
 * eval(function(p,a,c,k,e,d){...}('payload',radix,count,'w0|w1|...'.split('|'),...)). Each word
 * of the payload is a number in base radix naming the word of the list that replaces it.
 */
public class EvalUnpacker {

    private static final Pattern ARGS = Pattern.compile(
            "}\\s*\\(\\s*'(.*)',\\s*(\\d+|\\[\\])\\s*,\\s*(\\d+)\\s*,\\s*'(.*?)'\\.split\\('\\|'\\)", Pattern.DOTALL);
    private static final Pattern WORD = Pattern.compile("\\b\\w+\\b");
    private static final String ALPHABET = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private final String script;

    public EvalUnpacker(String script) {
        this.script = script;
    }

    /** True when the script is a packed eval. */
    public boolean detect() {
        return script != null && script.replace(" ", "").contains("eval(function(p,a,c,k,e,");
    }

    /** The unpacked script, or null when it cannot be read. */
    public String unpack() {
        if (script == null) {
            return null;
        }
        Matcher args = ARGS.matcher(script);
        if (!args.find()) {
            return null;
        }
        String payload = args.group(1).replace("\\'", "'").replace("\\\\", "\\");
        int radix = args.group(2).equals("[]") ? 62 : Integer.parseInt(args.group(2));
        int count = Integer.parseInt(args.group(3));
        String[] symbols = args.group(4).split("\\|", -1);
        if (symbols.length != count || radix < 2 || radix > ALPHABET.length()) {
            return null;
        }
        StringBuffer out = new StringBuffer();
        Matcher word = WORD.matcher(payload);
        while (word.find()) {
            int index = decode(word.group(), radix);
            String replacement = index >= 0 && index < symbols.length && !symbols[index].isEmpty()
                    ? symbols[index] : word.group();
            word.appendReplacement(out, Matcher.quoteReplacement(replacement));
        }
        word.appendTail(out);
        return out.toString();
    }

    private static int decode(String word, int radix) {
        int value = 0;
        for (char c : word.toCharArray()) {
            int digit = ALPHABET.indexOf(c);
            if (digit < 0 || digit >= radix) {
                return -1;
            }
            value = value * radix + digit;
        }
        return value;
    }
}
