// Stand-in for JFreeReport 0.8.9's PdfOutputProcessor (library not served by any registry):
// writes a report's content to a PDF stream with OpenPDF.
package org.jfree.report.modules.output.pageable.pdf;

import java.awt.Color;
import java.io.OutputStream;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import org.jfree.report.ReportContent;
import org.jfree.util.Configuration;

/**
 * Lays out report content as one Letter-size PDF with 36-point margins: a logo capped at 150
 * points wide, the title, field lines, a graph fitted to the width between margins, then one table
 * per block that has headers; the configuration argument is ignored.
 */
public class PdfOutputProcessor {
  private final OutputStream out;

  public PdfOutputProcessor(Configuration configuration, OutputStream out) {
    this.out = out;
  }

  public void write(ReportContent content) throws java.io.IOException, DocumentException {
    Document doc = new Document(PageSize.LETTER, 36, 36, 36, 36);
    PdfWriter.getInstance(doc, out);
    doc.open();
    if (content.logo != null)
      doc.add(scaled(Image.getInstance(content.logo, null), 150));
    Paragraph title = new Paragraph(content.title, new Font(Font.HELVETICA, 16, Font.BOLD));
    title.setSpacingAfter(8);
    doc.add(title);
    Font plain = new Font(Font.HELVETICA, 9);
    Font bold = new Font(Font.HELVETICA, 9, Font.BOLD);
    for (String[] field : content.fields)
      doc.add(new Paragraph(field[0] + ": " + field[1], plain));
    if (content.graph != null)
      doc.add(scaled(Image.getInstance(content.graph, null), doc.getPageSize().getWidth() - 72));
    for (ReportContent.Block block : content.blocks) {
      if (block.headers.length == 0)
        continue;
      PdfPTable table = new PdfPTable(block.headers.length);
      table.setWidthPercentage(block.level == 0 ? 100 : 90);
      table.setSpacingBefore(6);
      table.setHeaderRows(1);
      for (String header : block.headers) {
        PdfPCell cell = new PdfPCell(new Phrase(header, bold));
        cell.setBackgroundColor(new Color(230, 230, 230));
        table.addCell(cell);
      }
      for (String[] row : block.rows) {
        for (String value : row)
          table.addCell(new Phrase(value, plain));
      }
      doc.add(table);
    }
    doc.close();
  }

  private static Image scaled(Image image, float maxWidth) {
    if (image.getWidth() > maxWidth)
      image.scaleToFit(maxWidth, maxWidth * image.getHeight() / image.getWidth());
    return image;
  }
}
