/*
 * Walks the working directory tree and writes an .xls workbook next to each .txt file found. main
 * starts the walk at user.dir, and the recursive method descends into every subdirectory. Each
 * text file is read as UTF-8, one line per row, until the first blank line or end of file.
 */
package nordavik;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

public class Main {

    public static void main (String [] args) throws IOException, RowsExceededException, WriteException {
        File dir = new File (System.getProperty ("user.dir"));
        convertTxts2ExcelUnder (dir);
    }

    private static void convertTxts2ExcelUnder (File dir) throws IOException, RowsExceededException, WriteException {
        File [] files = dir.listFiles ();
        for (File file : files) {
            if (file.isDirectory ()) {
                convertTxts2ExcelUnder (file);
            } else if (file.getName ().endsWith (".txt")) {
                // Only a trailing ".txt" is swapped, so "a.txt.txt" becomes "a.txt.xls".
                WritableWorkbook book = Workbook.createWorkbook (new File (file.getAbsolutePath ().replaceAll ("\\.txt$", ".xls")));
                WritableSheet sheet = book.createSheet ("sheet1", 0);

                System.out.println (file.getAbsolutePath ());

                BufferedReader br = new BufferedReader (new InputStreamReader (new FileInputStream (file), "utf-8"));
                String line = null;
                // Starts at -1 so the first accepted line is written to row 0.
                int row = -1;
                while (true) {
                    // end of file shows up as the text "null"; an empty line also stops reading
                    line = String.valueOf (br.readLine ()).trim ();
                    if (null != line && (!"".equals (line)) && (!"null".equals (line))) {
                        row++;
                        // split quoted, comma-separated fields and strip their quotes
                        line = line.replaceAll ("\",\"", "\"\n\"");
                        String [] datas = line.split ("\n");
                        for (int col = 0; col < datas.length; col++) {
                            String data = datas [col];
                            data = data.replaceAll ("\"", "");

                            Label label = new Label (col, row, data);
                            sheet.addCell (label);
                        }
                    } else {
                        break;
                    }
                }
                // The cells reach the file only when write runs, and it must come before close.
                book.write ();
                book.close ();
                br.close ();
            }
        }
    }
}
