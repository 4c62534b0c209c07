/*
 * Shows, in a small window with fixed positions, the shop address held in a static field of the
 * main program, with a close button. The button reaches jBtnFermer_actionPerformed through the
 * adapter class at the end of the file, which forwards the click unchanged.
 */
package fenmeren;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Shows the address of the shop where the full version is sold.
 */
public class CadreBoutiques extends JFrame {
  private static final long serialVersionUID = 5506342087409264478L;

  public CadreBoutiques() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    // With no layout manager, each component keeps the bounds set below.
    this.getContentPane().setLayout(null);
    this.setTitle("Boutiques");
    jLabel1.setText("Achetez votre licence dans notre boutique :");
    jLabel1.setBounds(new Rectangle(16, 20, 370, 18));
    jTextFieldBoutique.setText(Fenmeren.boutiqueShareware);
    // The field is read-only, but its text can still be selected and copied.
    jTextFieldBoutique.setEditable(false);
    jTextFieldBoutique.setBounds(new Rectangle(16, 48, 370, 22));
    jBtnFermer.setText("Fermer");
    jBtnFermer.setBounds(new Rectangle(156, 150, 90, 24));
    jBtnFermer.addActionListener(new CadreBoutiques_jBtnFermer_actionAdapter(this));
    this.getContentPane().add(jLabel1);
    this.getContentPane().add(jTextFieldBoutique);
    this.getContentPane().add(jBtnFermer);
  }

  JLabel jLabel1 = new JLabel();
  JTextField jTextFieldBoutique = new JTextField();
  JButton jBtnFermer = new JButton();

  public void jBtnFermer_actionPerformed(ActionEvent e) {
    // Frees only this window; the rest of the program keeps running.
    dispose();
  }
}

class CadreBoutiques_jBtnFermer_actionAdapter implements java.awt.event.ActionListener {
  CadreBoutiques adaptee;

  CadreBoutiques_jBtnFermer_actionAdapter(CadreBoutiques adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jBtnFermer_actionPerformed(e);
  }
}
