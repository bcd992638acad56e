/*
 * Small string helpers for showing time and removing formatting codes.
 */
package unnamed;

import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class FormattingUtil {
   /**
    * Matches a section sign followed by one hex digit, K to O, or R, in either case.
    */
   private static final Pattern formattingPattern = Pattern.compile("(?i)\\u00A7[0-9A-FK-OR]");

   /**
    * For example, 1250 ticks become 62 seconds, shown as "1:02".
    */
   public static String formatTime(int seconds) {
      // the argument is given in ticks
      seconds /= 20;
      int minutes = seconds / 60;
      seconds %= 60;
      return seconds < 10 ? minutes + ":0" + seconds : minutes + ":" + seconds;
   }

   public static String stripFormatting(String formatted) {
      return formattingPattern.matcher(formatted).replaceAll("");
   }

   public static boolean isEmpty(String str) {
      return StringUtils.isEmpty(str);
   }
}
