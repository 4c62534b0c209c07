/*
 * Draws one page of the financial table from the static data of ImpCadreFinanceGlobal, both on
 * screen and when printed. dessinePage counts the leading non-null column titles and splits the
 * panel width evenly among them. It then writes the title, the header row, a line under it, the
 * chosen rows 11 units apart and the page number. print reuses the same drawing, scaled to fit the
 * printable area.
 */
package fenmeren;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

import javax.swing.JPanel;

/**
 * The page of the financial table shown in ImpCadreFinanceGlobal: the title, the column titles,
 * the rows iNoPremiereLigneImprimee to iNoDerniereLigneImprimee - 1 of contTable and the page
 * number. It prints that one page, scaled to the page format.
 */
public class impressionCOSemaineFG extends JPanel implements Printable {
  private static final long serialVersionUID = -8120367214466012373L;

  public void paintComponent(Graphics g) {
    super.paintComponent(g);
    dessinePage(g);
  }

  void dessinePage(Graphics g) {
    int nbColonnes = 0;
    // Columns end at the first null title or at the array end; a null first title gives zero
    // columns, which Math.max below keeps from dividing by zero.
    while (nbColonnes < ImpCadreFinanceGlobal.titre.length && ImpCadreFinanceGlobal.titre[nbColonnes] != null) {
      nbColonnes++;
    }
    // Example: a 620-wide panel with 6 titles gives (620 - 20) / 6 = 100 per column, the first
    // starting at x = 10.
    int largeurColonne = (getWidth() - 20) / Math.max(nbColonnes, 1);
    g.setColor(Color.black);
    g.setFont(new Font("Serif", Font.BOLD, 12));
    g.drawString("Tableau financier", 10, 22);
    g.setFont(new Font("Serif", Font.BOLD, 8));
    for (int c = 0; c < nbColonnes; c++) {
      cellule(g, ImpCadreFinanceGlobal.titre[c], 10 + c * largeurColonne, 44, largeurColonne);
    }
    g.drawLine(10, 48, getWidth() - 10, 48);
    g.setFont(new Font("Serif", Font.PLAIN, 8));
    int y = 60;
    for (int l = ImpCadreFinanceGlobal.iNoPremiereLigneImprimee; l < ImpCadreFinanceGlobal.iNoDerniereLigneImprimee; l++) {
      for (int c = 0; c < nbColonnes; c++) {
        cellule(g, ImpCadreFinanceGlobal.contTable[l][c], 10 + c * largeurColonne, y, largeurColonne);
      }
      y += 11;
    }
    g.drawString("Page " + ImpCadreFinanceGlobal.noPage + " / " + ImpCadreFinanceGlobal.nbPages, getWidth() - 70, 22);
  }

  /**
   * Writes a text in its column, cut at the column's right edge.
   */
  void cellule(Graphics g, String texte, int x, int y, int largeur) {
    if (texte != null) {
      // The child context clips the text to the cell, 2 units narrower than the column, from 10
      // above the baseline to 4 below; disposing it frees only that copy.
      Graphics gCellule = g.create(x, y - 10, largeur - 2, 14);
      gCellule.drawString(texte, 0, 10);
      gCellule.dispose();
    }
  }

  public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
    // Only page index 0 exists, so the print loop stops after one page.
    if (pageIndex >= 1) {
      return Printable.NO_SUCH_PAGE;
    }
    Graphics2D g2D = (Graphics2D) g;
    // The smaller ratio keeps proportions: a 600 x 800 panel on a 468 x 648 printable area scales
    // by min(0.78, 0.81) = 0.78.
    double echelle = Math.min(pf.getImageableWidth() / getWidth(), pf.getImageableHeight() / getHeight());
    g2D.translate(pf.getImageableX(), pf.getImageableY());
    g2D.scale(echelle, echelle);
    dessinePage(g2D);
    return Printable.PAGE_EXISTS;
  }
}
