/*
 * Serializable holder whose only state is one ClassPert, created with each instance.
 */
package fenmeren;

import java.io.Serializable;

public class ClassTacheTableauY implements Serializable {
	
	ClassPert Pert = new ClassPert();
	
}
