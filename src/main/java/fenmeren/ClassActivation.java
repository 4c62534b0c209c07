package fenmeren;

import java.io.Serializable;

/**
 * Activation saved in Start.javaHome + "params" and read back by CadrePrincipal.lecture_params().
 */
public class ClassActivation implements Serializable {
  /**
   * Kept fixed so params files written earlier still deserialize; changing it makes them
   * unreadable.
   */
  private static final long serialVersionUID = 6271905518404352431L;
  boolean active = false;
  String email = "";
  String nom = "";
  String ville = "";
  String tel = "";
}
