/*
 * Runs Main.main with a temporary folder as user.dir and checks the spreadsheet it writes beside a
 * text file inside a subfolder.
 */
package nordavik;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder ();

    @Test
    public void convertsTxtInSubFolderUpToEmptyLine () throws Exception {
        File sub = tmp.newFolder ("sub.txt.d");
        // Quoted, comma-separated rows: a header, one data row with a non-ASCII character and an @
        // sign, a blank line, then a row the output must not contain.
        Files.write (new File (sub, "data.txt").toPath (),
                "\"a\",\"b\",\"c\"\n\"1\",\"ø 2\",\"x@y.no\"\n\n\"x\",\"y\"\n".getBytes (StandardCharsets.UTF_8));
        String userDir = System.getProperty ("user.dir");
        // The finally block restores the property so other tests keep the real value.
        System.setProperty ("user.dir", tmp.getRoot ().getPath ());
        try {
            Main.main (new String [0]);
        } finally {
            System.setProperty ("user.dir", userDir);
        }
        Workbook book = Workbook.getWorkbook (new File (sub, "data.xls"));
        Sheet sheet = book.getSheet ("sheet1");
        // Two rows because the row after the blank line is excluded.
        assertEquals (2, sheet.getRows ());
        assertEquals (3, sheet.getColumns ());
        // jxl takes the column first, then the row.
        assertEquals ("a", sheet.getCell (0, 0).getContents ());
        assertEquals ("c", sheet.getCell (2, 0).getContents ());
        assertEquals ("ø 2", sheet.getCell (1, 1).getContents ());
        assertEquals ("x@y.no", sheet.getCell (2, 1).getContents ());
        book.close ();
    }
}
