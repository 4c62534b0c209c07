package fenmeren;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

/**
 * Main window of Fenmeren: the planning panel, and the menus that open the other windows. The
 * state shared by the windows lives in its static fields.
 */
public class CadrePrincipal extends JFrame {
  private static final long serialVersionUID = -3802755718146410927L;

  /**
   * Set by the other windows when they are activated, so that the main window refreshes when it
   * becomes active again.
   */
  static boolean fenetreDesactivee = false;

  static JPanel jPanelPlanning = new JPanel();

  public CadrePrincipal() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.setTitle(Start.sNomLogiciel + " - V" + Start.sNumVersion);
    this.setSize(new Dimension(900, 650));
    this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    this.setJMenuBar(jMenuBar1);
    this.getContentPane().setLayout(new BorderLayout());
    this.getContentPane().add(jPanelPlanning, BorderLayout.CENTER);
    jMenuFichier.setText("Fichier");
    jMenuItemQuitter.setText("Quitter");
    jMenuItemQuitter.addActionListener(new CadrePrincipal_jMenuItemQuitter_actionAdapter(this));
    jMenuAide.setText("Aide");
    jMenuItemQuestion.setText("Poser une question…");
    jMenuItemQuestion.addActionListener(new CadrePrincipal_jMenuItemQuestion_actionAdapter(this));
    jMenuItemAPropos.setText("À propos…");
    jMenuItemAPropos.addActionListener(new CadrePrincipal_jMenuItemAPropos_actionAdapter(this));
    jMenuFichier.add(jMenuItemQuitter);
    jMenuAide.add(jMenuItemQuestion);
    jMenuAide.add(jMenuItemAPropos);
    jMenuBar1.add(jMenuFichier);
    jMenuBar1.add(jMenuAide);
    Image icone = Toolkit.getDefaultToolkit().getImage(Start.javaHome + "fab1.png");
    this.setIconImage(icone);
  }

  JMenuBar jMenuBar1 = new JMenuBar();
  JMenu jMenuFichier = new JMenu();
  JMenuItem jMenuItemQuitter = new JMenuItem();
  JMenu jMenuAide = new JMenu();
  JMenuItem jMenuItemQuestion = new JMenuItem();
  JMenuItem jMenuItemAPropos = new JMenuItem();

  /**
   * Reads the saved activation, one serialized ClassActivation in Start.javaHome + "params", when
   * that file exists.
   */
  static void lecture_params() {
    File fichierParams = new File(Start.javaHome + "params");
    if (fichierParams.exists()) {
      try {
        ObjectInputStream o = new ObjectInputStream(new FileInputStream(fichierParams));
        o.setObjectInputFilter(ObjectInputFilter.Config.createFilter("fenmeren.*;java.lang.*;!*"));
        Fenmeren.activation = (ClassActivation) o.readObject();
        o.close();
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Places a window at the centre of this one.
   */
  void centre(java.awt.Window fenetre) {
    Dimension dlgSize = fenetre.getSize();
    Dimension frmSize = getSize();
    Point loc = getLocation();
    fenetre.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
  }

  public void jMenuItemQuitter_actionPerformed(ActionEvent e) {
    System.exit(0);
  }

  /**
   * The question window ends the program when its own main opens it; from here closing it only
   * closes the window.
   */
  public void jMenuItemQuestion_actionPerformed(ActionEvent e) {
    CadreQuestion dlg = new CadreQuestion();
    dlg.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    centre(dlg);
    dlg.setVisible(true);
  }

  public void jMenuItemAPropos_actionPerformed(ActionEvent e) {
    CadreAboutBox dlg = new CadreAboutBox();
    dlg.lblVersion.setText("Version " + Start.sNumVersion);
    dlg.setSize(new Dimension(560, 250));
    centre(dlg);
    dlg.setVisible(true);
  }
}

class CadrePrincipal_jMenuItemQuitter_actionAdapter implements java.awt.event.ActionListener {
  CadrePrincipal adaptee;

  CadrePrincipal_jMenuItemQuitter_actionAdapter(CadrePrincipal adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemQuitter_actionPerformed(e);
  }
}

class CadrePrincipal_jMenuItemQuestion_actionAdapter implements java.awt.event.ActionListener {
  CadrePrincipal adaptee;

  CadrePrincipal_jMenuItemQuestion_actionAdapter(CadrePrincipal adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemQuestion_actionPerformed(e);
  }
}

class CadrePrincipal_jMenuItemAPropos_actionAdapter implements java.awt.event.ActionListener {
  CadrePrincipal adaptee;

  CadrePrincipal_jMenuItemAPropos_actionAdapter(CadrePrincipal adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemAPropos_actionPerformed(e);
  }
}
