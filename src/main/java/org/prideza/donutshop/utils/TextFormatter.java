package org.prideza.donutshop.utils;

import java.util.Locale;
import java.util.regex.Pattern;

public final class TextFormatter {
    /**
     * Needs exactly six hex digits, so "<#12345>" is left untouched.
     */
    private static final Pattern HEX_COLOR = Pattern.compile("<#([0-9a-fA-F]{6})>");
    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyz";
    /**
     * Position i matches letter i of LETTERS, one char each. "x" maps to itself.
     */
    private static final String SMALL_CAPS = "ᴀʙᴄᴅᴇꜰɢʜɪᴊᴋʟᴍɴᴏᴘǫʀꜱᴛᴜᴠᴡxʏᴢ";

    private TextFormatter() {
    }

    /**
     * Turns "&" colour and format codes into "§" codes, and "<#RRGGBB>" into Bukkit's hex form
     * "§x§R§R§G§G§B§B".
     */
    public static String colorize(String text) {
        // Each hex digit gets its own "§" and keeps its case: "<#4FF750>" gives "§x§4§F§F§7§5§0".
        return HEX_COLOR.matcher(text)
                .replaceAll(match -> "§x" + match.group(1).replaceAll(".", "§$0"))
                .replaceAll("&([0-9a-fk-orA-FK-OR])", "§$1");
    }

    /**
     * Turns the letters a to z into their small capitals and leaves every other character.
     */
    public static String formatSmallCaps(String text) {
        StringBuilder result = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            int index = LETTERS.indexOf(c);
            result.append(index < 0 ? c : SMALL_CAPS.charAt(index));
        }
        return result.toString();
    }

    /**
     * Groups thousands with commas, for example 2500 gives "2,500".
     */
    public static String formatNumber(int number) {
        // Locale.US fixes the comma separator whatever the server locale is. Negatives keep their
        // sign: -2500 gives "-2,500".
        return String.format(Locale.US, "%,d", number);
    }
}
