/*
 * Orders ContactInfo3 objects by comparing their country strings in natural String order.
 */
package unnamed;

import java.util.Comparator;

// ///////////////////////////////////////////////////////////////
// COMPARATORS
// ///////////////////////////////////////////////////////////////
public class NameComparator implements Comparator {
   
   public int compareByName(ContactInfo3 contact, ContactInfo3 contact2) {
      return contact.getCountry().compareTo(contact2.getCountry());
   }
   
   /**
    * Both arguments must be ContactInfo3; anything else throws ClassCastException.
    */
   public int compare(Object object, Object object2) {
      return compareByName((ContactInfo3) object, (ContactInfo3) object2);
   }
}
