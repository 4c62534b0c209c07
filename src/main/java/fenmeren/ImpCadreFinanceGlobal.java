/*
 * A print-preview window for a financial summary: it holds an impressionCOSemaineFG panel and
 * buttons to print, export to PDF through PDFPrinterJob, or cancel. Paging state sits in static
 * fields shared by successive windows: the first and last line printed, the page number and the
 * page count. After each print or PDF export, the window moves the first line forward by one page,
 * opens a new instance for the next page if tasks remain, then disposes itself. The total comes
 * from the task count of the current operation in CadrePrincipal. With impressionExterne set,
 * cancelling or finishing the last page ends the JVM.
 */
package fenmeren;

import com.qoppa.pdfWriter.PDFPrinterJob;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Implements Printable so a printer job can render the whole frame; the PDF path prints the panel
 * instead.
 */
public class ImpCadreFinanceGlobal extends JFrame implements Printable {
  /**
   * Lines per page, capped in jbInit at the task count: 30 tasks make it 30, while 100 tasks leave
   * it at 45.
   */
  int iNbLignesAImprimer = 45;

  /**
   * Static, so each new window continues from where the previous one stopped; this class only ever
   * increases it.
   */
  static int iNoPremiereLigneImprimee = 0;

  /**
   * Set to one page's length in jbInit and to the end of the next page when a follow-on window
   * opens, clamped to the task count.
   */
  static int iNoDerniereLigneImprimee = 0;

  int iNbTachesGlobal = 0;
  
  private static final long serialVersionUID = 4811916024184190619L;
  
  /**
   * Values 1 to 3 pick the PDF file name; 1 and 2 also pick the size caps applied on resize, and 2
   * switches printing to landscape A4.
   */
  static int typeRecapitulatif = 0;
  
  /**
   * Only read here, for the page counter in follow-on window titles.
   */
  static int nbPages = 0;

  static int[] nbLignesFin2 = new int[10];
  
  static int noPage = 0;
  
  int nbLignesRestantes = 0;
  
  static String cotraitant = "";
  
  static String salaire = "";
  
  static String mois = "";
  
  static String annee = "";
  
  static String semaine = "";

  static String[] titre = new String[10];
  
  static String[][] contTable = new String[500][12];

  static String[][] contTable1 = new String[100][7];
  
  static String[][] contTable2 = new String[100][7];
  
  static String[][] contTable3 = new String[100][7];
  
  static String[][] contTable4 = new String[100][7];
  
  static String[][] contTable5 = new String[100][7];
  
  static String[][] contTable6 = new String[100][7];
  
  static String[][] contTable7 = new String[100][7];
  
  /**
   * When true, cancelling or printing the last page ends the JVM; each follow-on window copies it.
   */
  boolean impressionExterne = false;
  
  public ImpCadreFinanceGlobal() {
    try {
      jbInit();
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }
  
  /**
   * Uses absolute positions: three 87-pixel buttons at y 566 over a 422x595 panel. The buttons are
   * added before the panel so they stay above it in the z-order where the two overlap.
   */
  private void jbInit() throws Exception {
    getContentPane().setLayout(null);
    getContentPane().setBackground(Color.white);
    this.jBtnImprimer.setBounds(new Rectangle(117, 566, 87, 21));
    this.jBtnImprimer.setText("Imprimer");
    this.jBtnImprimer.addMouseListener(
      new ImpCadreFinanceGlobal_jBtnImprimer_mouseAdapter(this));
    this.jBtnImprimerPDF.setBounds(new Rectangle(25, 566, 87, 21));
    this.jBtnImprimerPDF.setText("PDF");
    this.jBtnImprimerPDF.addMouseListener(
      new ImpCadreFinanceGlobal_jBtnImprimerPDF_mouseAdapter(this));
    this.jBtnAnnuler.setBounds(new Rectangle(209, 566, 87, 21));
    this.jBtnAnnuler.setText("Annuler");
    this.jBtnAnnuler.addMouseListener(new ImpCadreFinanceGlobal_jBtnAnnuler_mouseAdapter(this));
    this.jPanel1.setBackground(Color.white);

    this.jBtnAnnuler.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 10));
    this.jBtnImprimer.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 10));
    this.jBtnImprimerPDF.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 10));

    this.jPanel1.setOpaque(false);
    this.jPanel1.setBounds(new Rectangle(-2, 0, 422, 595));
    this.jPanel1.setLayout(null);
    addComponentListener(new ImpCadreFinanceGlobal_this_componentAdapter(this));
    addWindowListener(new ImpCadreFinanceGlobal_this_windowAdapter(this));


    getContentPane().add(this.jBtnAnnuler, null);
    getContentPane().add(this.jBtnImprimer, null);
    getContentPane().add(this.jBtnImprimerPDF, null);
    getContentPane().add(this.jPanel1, null);

    Image icone = Toolkit.getDefaultToolkit().getImage(Start.javaHome + "fab1.png");
    
     
    setIconImage(icone);
    // The task count is read from the first task entry of the current operation, and it bounds all
    // paging.
    this.iNbTachesGlobal = CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[0].nbTaches;
    if (this.iNbLignesAImprimer > this.iNbTachesGlobal)
      this.iNbLignesAImprimer = this.iNbTachesGlobal;
    iNoDerniereLigneImprimee = this.iNbLignesAImprimer;
  }
  
  JButton jBtnImprimer = new JButton();
  
  JButton jBtnImprimerPDF = new JButton();
  
  JButton jBtnAnnuler = new JButton();

  impressionCOSemaineFG jPanel1 = new impressionCOSemaineFG();
  public void jBtnImprimerPDF_mouseClicked(MouseEvent e) {
    PDFPrinterJob job = (PDFPrinterJob)PDFPrinterJob.getPrinterJob();
    // The buttons stay hidden until the job ends and are shown again whether it succeeded or
    // failed.
    this.jBtnImprimer.setVisible(false);
    this.jBtnImprimerPDF.setVisible(false);
    this.jBtnAnnuler.setVisible(false);


    Paper p = new Paper();
    // The paper first gets a US Letter size in points; the second setSize then overrides it to
    // 200 x 297 mm, since 1 mm is about 2.8346 points.
    p.setSize(612.0D, 792.0D);
    double marginY = 0D;
    p.setImageableArea(8.0D, marginY, 640.8000000000001D, 792.0D - marginY * 2.0D);
    p.setSize(566.9291338582677D, 841.8897637795277D);
    PageFormat pf = new PageFormat();
    pf.setPaper(p);
    job.validatePage(pf);
    job.setPrintable(this.jPanel1, pf);

    job.setCopies(1);
    // For any other type the name stays empty, and the file is named only by the ".pdf" extension
    // in the user folder.
    String sNomFichier = "";
    if (typeRecapitulatif == 1)
      sNomFichier = "Tableau financier";
    if (typeRecapitulatif == 2)
      sNomFichier = "Tableau financier - avancement";
    if (typeRecapitulatif == 3) {
      sNomFichier = "Tableau financier - retard";
    }
    try {
      // Writes straight to the path without a dialog. An IOException while opening the written
      // file in the desktop viewer is reported as the file being already open.
      job.print(Start.javaUserPath + sNomFichier + ".pdf");
      if (Desktop.isDesktopSupported()) {
        try {
          File myFile = new File(Start.javaUserPath + sNomFichier + ".pdf");
          Desktop.getDesktop().open(myFile);
        } catch (IOException ex) {
          JOptionPane.showMessageDialog(null, 
            "Attention, le PDF est déjà ouvert ! Veuillez le fermer pour pouvoir créer un nouveau PDF");
        }
      }
    } catch (Exception ee) {
      // Any failure, including a locked file, shows the message and the localized message
      // together; paging then goes on as if the page had been written.
      String s = String.valueOf(ee.getMessage());
      s = s + " " + ee.getLocalizedMessage();
      JOptionPane.showMessageDialog(null, s, "Erreur impression !", JOptionPane.INFORMATION_MESSAGE);
    }
    
    this.jBtnImprimer.setVisible(true);
    this.jBtnImprimerPDF.setVisible(true);
    this.jBtnAnnuler.setVisible(true);

    // Open a preview of the next page while lines remain
    iNoPremiereLigneImprimee += this.iNbLignesAImprimer;
    // Example with 100 tasks at 45 per page: after page 1 the first line is 45 and 55 remain, so
    // page 2 covers 45 to 90. Next the first line is 90 and 10 remain, so page 3 ends at 135,
    // clamped to 100. After that 135 exceeds 100 and no new window opens.
    if (this.iNbTachesGlobal - iNoPremiereLigneImprimee > 0) {
      ImpCadreFinanceGlobal dlg = new ImpCadreFinanceGlobal();
      dlg.iNbTachesGlobal = this.iNbTachesGlobal;
      dlg.impressionExterne = this.impressionExterne;
      noPage += 1;
      // Assigned after the new window is built, because its jbInit has just reset this shared
      // value to one page's length.
      iNoDerniereLigneImprimee = iNoPremiereLigneImprimee + this.iNbLignesAImprimer;
      if (iNoDerniereLigneImprimee > this.iNbTachesGlobal) {
        iNoDerniereLigneImprimee = this.iNbTachesGlobal;
      }
      // Centres the 420x620 window over this one.
      dlg.setSize(new Dimension(420, 620));
      Dimension dlgSize = dlg.getSize();
      Dimension frmSize = getSize();
      Point loc = getLocation();
      dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, 
        (frmSize.height - dlgSize.height) / 2 + loc.y);
      
      // In follow-on windows the buttons move 35 pixels up, and the PDF button goes 5 pixels to
      // the left of Imprimer; both buttons are 87 pixels wide.
      int x = dlg.jBtnImprimer.getX();
      int y = dlg.jBtnImprimer.getY();
      dlg.jBtnImprimer.setLocation(x, y - 35);
      dlg.jBtnImprimerPDF.setLocation(
        x - this.jBtnImprimerPDF.getWidth() - 5, y - 35);
      
      x = dlg.jBtnAnnuler.getX();
      y = dlg.jBtnAnnuler.getY();
      dlg.jBtnAnnuler.setLocation(x, y - 35);
      
      dlg.setTitle(
        "Prévisualisation récapitulatif (" + noPage + "/" + nbPages + ")");
      dlg.setVisible(true);
    }
    if (this.impressionExterne && this.iNbTachesGlobal - iNoPremiereLigneImprimee <= 0) {
      // When the preview was started on its own to print, finishing the last page ends the JVM.
      System.exit(0);
    }
    // Disposed last, so the next page's window is already visible when this one closes.
    dispose();
  }
  
  public void jBtnImprimer_mouseClicked(MouseEvent e) {
    PrinterJob job = PrinterJob.getPrinterJob();
    this.jBtnImprimer.setVisible(false);
    this.jBtnImprimerPDF.setVisible(false);
    this.jBtnAnnuler.setVisible(false);
    // Cancelling the print dialog skips printing, but the code below still moves on to the next
    // page.
    if (job.printDialog()) {
      PageFormat pageFormat = job.defaultPage();
      // Type 2 is forced to full-bleed A4 in landscape; other types use portrait.
      // The user can still change it in the page dialog.
      if (typeRecapitulatif == 2) {
        Paper A4 = pageFormat.getPaper();
        A4.setSize(595.2755905511812D, 841.8897637795277D);
        A4.setImageableArea(0D, 0D, 595.2755905511812D, 
          841.8897637795277D);
        pageFormat.setPaper(A4);
        pageFormat.setOrientation(PageFormat.LANDSCAPE);
      } else {
        pageFormat.setOrientation(PageFormat.PORTRAIT);
      }
      // If the user cancels the page dialog, it returns the format passed in, so the orientation
      // set above still applies.
      pageFormat = job.pageDialog(pageFormat);
      job.validatePage(pageFormat);
      // Prints the whole frame through print(Graphics, PageFormat, int) rather than the panel
      // alone.
      job.setPrintable(this, pageFormat);
      try {
        job.print();
      } catch (Exception ee) {
        String s = String.valueOf(ee.getMessage());
        s = s + " " + ee.getLocalizedMessage();
        JOptionPane.showMessageDialog(null, s, "Erreur impression !", JOptionPane.INFORMATION_MESSAGE);
      }
    }
    
    this.jBtnImprimer.setVisible(true);
    this.jBtnImprimerPDF.setVisible(true);
    this.jBtnAnnuler.setVisible(true);
    
    // The same paging as the PDF path; both blocks update the same static counters and must stay
    // in step.
    iNoPremiereLigneImprimee += this.iNbLignesAImprimer;
    if (this.iNbTachesGlobal - iNoPremiereLigneImprimee > 0) {
      ImpCadreFinanceGlobal dlg = new ImpCadreFinanceGlobal();
      dlg.iNbTachesGlobal = this.iNbTachesGlobal;
      dlg.impressionExterne = this.impressionExterne;
      noPage += 1;
      iNoDerniereLigneImprimee = iNoPremiereLigneImprimee + this.iNbLignesAImprimer;
      if (iNoDerniereLigneImprimee > this.iNbTachesGlobal) {
        iNoDerniereLigneImprimee = this.iNbTachesGlobal;
      }
      dlg.setSize(new Dimension(420, 620));
      Dimension dlgSize = dlg.getSize();
      Dimension frmSize = getSize();
      Point loc = getLocation();
      dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, 
        (frmSize.height - dlgSize.height) / 2 + loc.y);
      
      int x = dlg.jBtnImprimer.getX();
      int y = dlg.jBtnImprimer.getY();
      dlg.jBtnImprimer.setLocation(x, y - 35);
      // As in the PDF path, the PDF button is placed to the left of Imprimer.
      dlg.jBtnImprimerPDF.setLocation(
        x - dlg.jBtnImprimerPDF.getWidth() - 5, y - 35);
      
      x = dlg.jBtnAnnuler.getX();
      y = dlg.jBtnAnnuler.getY();
      dlg.jBtnAnnuler.setLocation(x, y - 35);
      
      dlg.setTitle(
        "Prévisualisation récapitulatif (" + noPage + "/" + nbPages + ")");
      dlg.setVisible(true);
    }
    if (this.impressionExterne && this.iNbTachesGlobal - iNoPremiereLigneImprimee <= 0) {
      System.exit(0);
    }
    dispose();
  }
  
  /**
   * Does not move the page counters forward; in external mode it exits the JVM at once.
   */
  public void jBtnAnnuler_mouseClicked(MouseEvent e) {
    if (this.impressionExterne) {
      System.exit(0);
    }
    dispose();
  }
  
  public int print(Graphics g, PageFormat pf, int pageIndex)
    throws PrinterException {
    // Reports a single page, so each job prints exactly one sheet: this window's page.
    if (pageIndex >= 1) {
      return NO_SUCH_PAGE;
    }
    Graphics2D g2D = (Graphics2D)g;
    // Scale the frame to fit the imageable area
    double scaleX = pf.getImageableWidth() / getWidth();
    double scaleY = pf.getImageableHeight() / getHeight();
    // The smaller ratio keeps the proportions. Example: a 420x620 frame on a 468x648-point area
    // gives 1.114 and 1.045, so the scale is 1.045.
    double scale = Math.min(scaleX, scaleY);
    g2D.translate(pf.getImageableX(), pf.getImageableY());
    g2D.scale(scale, scale);
    // Component.print draws the whole frame, buttons included when visible, which is why the
    // buttons are hidden before the job runs.
    print(g2D);
    return PAGE_EXISTS;
  }
  
  /**
   * Caps the window at 420x592 for type 1 and at 888x630 for type 2; smaller sizes are kept. A
   * capped setSize fires one more resize, whose values are already within range.
   */
  public void this_componentResized(ComponentEvent e) {
    double hauteur = getSize().getHeight();
    double largeur = getSize().getWidth();
    if (typeRecapitulatif == 1) {
      if (hauteur > 592.0D)
        hauteur = 592.0D;
      if (largeur > 420.0D)
        largeur = 420.0D;
      setSize((int)largeur, (int)hauteur);
    }
    if (typeRecapitulatif == 2) {
      if (hauteur > 630.0D)
        hauteur = 630.0D;
      if (largeur > 888.0D)
        largeur = 888.0D;
      setSize((int)largeur, (int)hauteur);
    }
  }
  
  /**
   * Repaints the frame, buttons and panel each time the window becomes active.
   */
  public void this_windowActivated(WindowEvent e) {
    repaint();
    this.jBtnImprimer.repaint();
    this.jBtnImprimerPDF.repaint();
    this.jBtnAnnuler.repaint();
    this.jPanel1.repaint();
  }
}

class ImpCadreFinanceGlobal_jBtnImprimer_mouseAdapter extends java.awt.event.MouseAdapter {
  ImpCadreFinanceGlobal adaptee;

  ImpCadreFinanceGlobal_jBtnImprimer_mouseAdapter(ImpCadreFinanceGlobal adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jBtnImprimer_mouseClicked(e);
  }
}

class ImpCadreFinanceGlobal_jBtnImprimerPDF_mouseAdapter extends java.awt.event.MouseAdapter {
  ImpCadreFinanceGlobal adaptee;

  ImpCadreFinanceGlobal_jBtnImprimerPDF_mouseAdapter(ImpCadreFinanceGlobal adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jBtnImprimerPDF_mouseClicked(e);
  }
}

class ImpCadreFinanceGlobal_jBtnAnnuler_mouseAdapter extends java.awt.event.MouseAdapter {
  ImpCadreFinanceGlobal adaptee;

  ImpCadreFinanceGlobal_jBtnAnnuler_mouseAdapter(ImpCadreFinanceGlobal adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jBtnAnnuler_mouseClicked(e);
  }
}

/**
 * Forwards resize events so that the size caps in this_componentResized apply.
 */
class ImpCadreFinanceGlobal_this_componentAdapter extends java.awt.event.ComponentAdapter {
  ImpCadreFinanceGlobal adaptee;

  ImpCadreFinanceGlobal_this_componentAdapter(ImpCadreFinanceGlobal adaptee) {
    this.adaptee = adaptee;
  }

  public void componentResized(ComponentEvent e) {
    adaptee.this_componentResized(e);
  }
}

class ImpCadreFinanceGlobal_this_windowAdapter extends java.awt.event.WindowAdapter {
  ImpCadreFinanceGlobal adaptee;

  ImpCadreFinanceGlobal_this_windowAdapter(ImpCadreFinanceGlobal adaptee) {
    this.adaptee = adaptee;
  }

  public void windowActivated(WindowEvent e) {
    adaptee.this_windowActivated(e);
  }
}
