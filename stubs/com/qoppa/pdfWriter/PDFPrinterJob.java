/*
 * Stand-in for the PDF printer job of the qoppa PDF writer library, which no registry serves. It
 * holds only the members Fenmeren calls. print(String) writes a real PDF of the printable's pages:
 * each page is drawn through the Graphics2D that OpenPDF gives, at the size of the page format.
 */
package com.qoppa.pdfWriter;

import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.FileOutputStream;

import com.lowagie.text.Document;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

public class PDFPrinterJob {
  private Printable printable;
  private PageFormat pageFormat = new PageFormat();
  private int copies = 1;

  public static PDFPrinterJob getPrinterJob() {
    return new PDFPrinterJob();
  }

  public PageFormat validatePage(PageFormat pageFormat) {
    return (PageFormat) pageFormat.clone();
  }

  public void setPrintable(Printable printable, PageFormat pageFormat) {
    this.printable = printable;
    this.pageFormat = pageFormat;
  }

  public void setCopies(int copies) {
    this.copies = copies;
  }

  /**
   * Writes the pages to fileName, asking the printable for page 0, 1, ... until it answers
   * NO_SUCH_PAGE.
   */
  public void print(String fileName) throws PrinterException {
    float largeur = (float) pageFormat.getWidth();
    float hauteur = (float) pageFormat.getHeight();
    Document document = new Document(new Rectangle(largeur, hauteur), 0, 0, 0, 0);
    try {
      PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(fileName));
      document.open();
      PdfContentByte contenu = writer.getDirectContent();
      for (int copie = 0; copie < copies; copie++) {
        for (int page = 0; ; page++) {
          PdfTemplate modele = contenu.createTemplate(largeur, hauteur);
          Graphics2D g = modele.createGraphics(largeur, hauteur);
          int resultat = printable.print(g, pageFormat, page);
          g.dispose();
          if (resultat == Printable.NO_SUCH_PAGE) {
            break;
          }
          contenu.addTemplate(modele, 0, 0);
          document.newPage();
        }
      }
      document.close();
    }
    catch (Exception e) {
      throw new PrinterException(e.toString());
    }
  }
}
