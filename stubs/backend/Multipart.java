/*
 * Part of the backend stand-in (see Backend): reads a multipart/form-data body into its text
 * fields; a file part is recorded by its field name with the file's name as the value.
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Multipart {
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");

    static void parse(String contentType, byte[] body, Map<String, String> into) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + "boundary=".length());
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            Matcher m = NAME.matcher(part.substring(0, headerEnd));
            if (!m.find()) {
                continue;
            }
            String value = m.group(2) != null ? m.group(2)
                    : new String(part.substring(headerEnd + 4).replaceAll("\r\n$", "").getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String old = into.get(m.group(1));
            into.put(m.group(1), old == null ? value : old + "," + value);
        }
    }
}
