/*
 * Rewrites every regular file in one fixed folder into a trimmed HTML copy. It keeps the title
 * line, renamed to an h1 heading, and each block from an h2 line up to a closing textarea marker.
 * It drops table markup and the embedded-object parts of lines, then writes the result next to the
 * source file.
 */
package fr.ixvetia.app.time4dhikr;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;

public class test {

    public static void main(String[] args) throws IOException {

        File[] listOfFiles = new File("/Users/user/websites/fr").listFiles();

        for (File file : listOfFiles) {
            if (file.isFile()) {
                System.out.println(file.getAbsoluteFile());

                BufferedReader reader = new BufferedReader(new FileReader(file));
                try {
                    StringBuilder result = new StringBuilder();
                    String line;
                    // Outside an h2 block, lines are skipped; the title and h2 lines are kept
                    // whatever the flag says.
                    boolean start = false;
                    while ((line = reader.readLine()) != null) {
                        if (line.contains("<title>")) {
                            // Every "title" in the line is replaced, so "<title>X</title>" becomes
                            // "<h1>X</h1>". Like the other partial appends, this adds no line
                            // separator, so the text joins whatever precedes it.
                            result.append(line.replace("title", "h1"));
                            continue;
                        }
                        if (line.contains("<h2>")) {
                            start = true;

                            result.append(line);
                            continue;
                        }
                        if (!start) {
                            // skip
                            continue;
                        }

                        // This marker ends a block. The line must contain "<br />"; only the text
                        // before it is kept.
                        if (line.endsWith("</textarea><hr><table width=\"100%\" border=\"0\">")) {
                            result.append(line.substring(0, line.indexOf("<br />")));
                            // skip again until the next <h2>
                            start = false;
                            continue;
                        }
                        if (line.startsWith("\t\t\t<object")) {
                            // Keeps the part of the line from "<hr>" onward.
                            result.append(line.substring(line.indexOf("<hr>")));
                            continue;
                        }
                        if (line.startsWith("</p>\t\t\t<object")) {
                            // Keeps only the text in front of the object tag.
                            result.append(line.substring(0, line.indexOf("<object")));
                            continue;
                        }

                        // Any line that carries table row or cell tags is dropped whole.
                        if (line.contains("<table")
                            || line.contains("<tr>")
                            || line.contains("</tr>")
                            || line.contains("<td>")
                            || line.contains("</td>")
                            || line.contains("</table")
                        ) {
                            continue;
                        }

                        result.append(System.lineSeparator()).append(line);
                    }

                    // ecrire dans un fichier
                    PrintWriter writer = new PrintWriter(file.getAbsoluteFile()+".htm");
                    // The copy goes to the source path with ".htm" appended, so "a.html" is
                    // written as "a.html.htm".
                    writer.print(result.toString());
                    writer.flush();
                    writer.close();

                } catch (IOException e) {
                    // An I/O error on one file is printed, and the loop moves on to the next file.
                    e.printStackTrace();
                } finally {
                    // Closing in finally releases the file even after an error; a failure while
                    // closing ends main.
                    reader.close();
                }
            }
        }
    }

}
