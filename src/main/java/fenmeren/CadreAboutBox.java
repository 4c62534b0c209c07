package fenmeren;

import java.awt.Font;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

public class CadreAboutBox
    extends JFrame 
    {

  private static final long serialVersionUID = 2749832136378855811L;
 
  /**
   * Any exception from jbInit is only printed, so the caller still gets a frame, possibly only
   * partly configured.
   */
  public CadreAboutBox() 
     {
    try 
       {
      jbInit();
      
      }
   catch (Exception e) 
      {
      e.printStackTrace();
      }
    
    }

  private void jbInit() throws Exception 
     {
    // With a null layout nothing is sized automatically, so every component added below needs
    // setBounds or it stays zero-sized and invisible.
    getContentPane().setLayout(null);
     lblVersion.setFont(new java.awt.Font(Fenmeren.npd, Font.PLAIN, 12));
     lblVersion.setText("1.0");
     lblVersion.setBounds(new Rectangle(78, 79, 204, 15));
     jLabel4.setFont(new java.awt.Font(Fenmeren.npd, Font.PLAIN, 12));
     jLabel4.setText("Logo réalisé par : http://www.designcontest.com/");
     jLabel4.setBounds(new Rectangle(78, 134, 460, 15));
     jLblNomLogiciel.setFont(new java.awt.Font(Fenmeren.npd, Font.PLAIN, 12));
     jLblNomLogiciel.setText("FENMEREN 2023");
     jLblNomLogiciel.setBounds(new Rectangle(78, 26, 300, 15));
     // The action listener fires on mouse or keyboard activation and disposes the frame, and a
     // mouse click also reaches jBtnOk_mouseClicked, which calls dispose as well.
     jBtnOk.addActionListener(new java.awt.event.ActionListener() 
         {
            public void actionPerformed(ActionEvent e) 
               {
                 dispose();
               }
         });
     jBtnOk.setBounds(new Rectangle(182, 171, 68, 18));
     jBtnOk.setText("OK");
     jBtnOk.addMouseListener(new CadreAboutBox_jBtnOk_mouseAdapter(this));
     jLabel2.setFont(new java.awt.Font(Fenmeren.npd, Font.PLAIN, 12));
     this.addMouseListener(new CadreAboutBox_this_mouseAdapter(this));
     this.addKeyListener(new CadreAboutBox_this_keyAdapter(this));
     this.addWindowListener(new CadreAboutBox_this_windowAdapter(this));
     jMenu1.setText("Menu1");
     jMenuItem1sm1.setText("Sous menu1");
     jMenuItem1sm1.addActionListener( new CadreAboutBox_jMenuItem1sm1_actionAdapter(this) );
     
     jMenu2.setText("essai");
     jMenuItem1.setText("sm1");
     jMenuItem1.addActionListener( new CadreAboutBox_jMenuItem1_actionAdapter(this) );
     jMenuItem2.setText("sm2");
     jMenuItem2.addActionListener( new CadreAboutBox_jMenuItem2_actionAdapter(this) );
     jLabel1.setFont(new java.awt.Font("", Font.PLAIN, 12));
     jLabel1.setText("Copyright (c) Atelier Exemple 2005-2024");
     jLabel1.setBounds(new Rectangle(78, 105, 410, 15));

    // The add order fixes the z-order, but the rectangles given to setBounds do not overlap, so
    // none of these components hides another.
    getContentPane().add(jLblNomLogiciel, null);
    getContentPane().add(jLabel2, null);
    getContentPane().add(lblVersion, null);
    getContentPane().add(jLabel1, null);
	getContentPane().add(jLabel4, null);
    getContentPane().add(jBtnOk, null);
     // jMenu2 is added as an item of jMenu1, which makes it a submenu: Menu1 > essai > sm1 / sm2.
     this.jMenuBar1.add(this.jMenu1);
     this.jMenu1.add(this.jMenuItem1sm1);
     this.jMenu2.add(this.jMenuItem1);
     this.jMenu2.add(this.jMenuItem2);
     this.jMenu1.add(jMenu2);
     
    // jLabel2 is added earlier but gets its text and bounds only here, which still works because
    // nothing is laid out or painted until the frame is shown.
    jLabel2.setText("Planning de Tâches");
	jLabel2.setBounds(new Rectangle(78, 52, 191, 15));
	this.setTitle("À propos");
	// The path is plain string concatenation, so Start.javaHome must end with a separator.
	// getImage loads lazily, so a missing file raises no exception here and only leaves the icon
	// empty.
	Image icone = Toolkit.getDefaultToolkit().getImage(Start.javaHome + "fab1.png");
	this.setIconImage(icone);
     }

  JLabel lblVersion = new JLabel();
  JLabel jLabel2 = new JLabel();
  JLabel jLblNomLogiciel = new JLabel();
  JLabel jLabel4 = new JLabel();
  JButton jBtnOk = new JButton();
     JMenuBar jMenuBar1 = new JMenuBar();
     JMenu jMenu1 = new JMenu();
     JMenuItem jMenuItem1sm1 = new JMenuItem();  
     JMenuBar jMenuBar2 = new JMenuBar();
     JMenu jMenu2 = new JMenu();
     JMenuItem jMenuItem1 = new JMenuItem();  
     JMenuItem jMenuItem2 = new JMenuItem();  
     JLabel jLabel1 = new JLabel();

  
  /**
   * Runs on a click of the OK button, after the action listener has already disposed the frame on
   * the same click.
   */
  public void jBtnOk_mouseClicked(MouseEvent e) 
    {
    dispose();
    }
  /**
   * These handlers are called by the adapter classes below but do nothing.
   */
  public void this_mouseClicked(MouseEvent e) 
    {
    }
  public void this_keyPressed(KeyEvent e) 
    {
    }
  public void this_keyReleased(KeyEvent e) 
    {
    }
  public void this_keyTyped(KeyEvent e) 
    {
    }
  /**
   * Runs on every activation, including the first, so the shared static flag is true whenever this
   * window has been focused. Moving focus to the content pane is meant to put key events on the
   * frame's component tree.
   */
  public void this_windowActivated(WindowEvent e) 
     {
     CadrePrincipal.fenetreDesactivee = true;
     this.getContentPane().requestFocus();
     }
  
  public void jMenuItem1sm1_actionPerformed(ActionEvent e) 
    {
    }
  public void jMenuItem2_actionPerformed(ActionEvent e) 
    {
     // A null parent centers the modal dialog on the screen, and the call blocks the event thread
     // until the dialog is dismissed.
     JOptionPane.showMessageDialog(null, "coucou sous menu 2");
    }
  public void jMenuItem1_actionPerformed(ActionEvent e) 
    {
     JOptionPane.showMessageDialog(null, "coucou sous menu 1");
    }
  }

/**
 * Each adapter below has the same shape: its constructor stores the frame, and each overridden
 * callback passes the event unchanged to one handler on that frame.
 */
class CadreAboutBox_jBtnOk_mouseAdapter extends java.awt.event.MouseAdapter {
  CadreAboutBox adaptee;

  CadreAboutBox_jBtnOk_mouseAdapter(CadreAboutBox adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jBtnOk_mouseClicked(e);
  }
}

class CadreAboutBox_this_mouseAdapter extends java.awt.event.MouseAdapter {
  CadreAboutBox adaptee;

  CadreAboutBox_this_mouseAdapter(CadreAboutBox adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.this_mouseClicked(e);
  }
}

/**
 * All three key callbacks are forwarded, one to each of the matching handlers.
 */
class CadreAboutBox_this_keyAdapter extends java.awt.event.KeyAdapter {
  CadreAboutBox adaptee;

  CadreAboutBox_this_keyAdapter(CadreAboutBox adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.this_keyPressed(e);
  }
  public void keyReleased(KeyEvent e) {
    adaptee.this_keyReleased(e);
  }
  public void keyTyped(KeyEvent e) {
    adaptee.this_keyTyped(e);
  }
}

class CadreAboutBox_this_windowAdapter extends java.awt.event.WindowAdapter {
  CadreAboutBox adaptee;

  CadreAboutBox_this_windowAdapter(CadreAboutBox adaptee) {
    this.adaptee = adaptee;
  }
  public void windowActivated(WindowEvent e) {
    adaptee.this_windowActivated(e);
  }
}

class CadreAboutBox_jMenuItem1sm1_actionAdapter implements java.awt.event.ActionListener {
  CadreAboutBox adaptee;

  CadreAboutBox_jMenuItem1sm1_actionAdapter(CadreAboutBox adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItem1sm1_actionPerformed(e);
  }
}

class CadreAboutBox_jMenuItem1_actionAdapter implements java.awt.event.ActionListener {
  CadreAboutBox adaptee;

  CadreAboutBox_jMenuItem1_actionAdapter(CadreAboutBox adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItem1_actionPerformed(e);
  }
}

class CadreAboutBox_jMenuItem2_actionAdapter implements java.awt.event.ActionListener {
  CadreAboutBox adaptee;

  CadreAboutBox_jMenuItem2_actionAdapter(CadreAboutBox adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItem2_actionPerformed(e);
  }
}
