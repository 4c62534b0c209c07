package fenmeren;

/**
 * Currency and VAT settings; Fenmeren only creates it.
 */
public class ClassDeviseTva {
}
