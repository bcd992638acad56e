package unnamed;

public class TextSanitizer
{
    public static final char[] INVALID_FILE_CHARS = new char[] {'/', '\n', '\r', '\t', '\u0000', '\f', '`', '?', '*', '\\', '<', '>', '|', '\"', ':'};

    public static boolean isValidChar(char character)
    {
        return character != 167 && character >= 32 && character != 127;
    }

    /**
     * Removes all invalid characters from the given string
     */
    public static String stripInvalidChars(String text)
    {
        StringBuilder stringbuilder = new StringBuilder();
        char[] achar = text.toCharArray();
        int i = achar.length;

        for (int j = 0; j < i; ++j)
        {
            char c0 = achar[j];

            if (isValidChar(c0))
            {
                stringbuilder.append(c0);
            }
        }

        return stringbuilder.toString();
    }
}
