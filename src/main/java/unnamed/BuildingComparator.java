/*
 * Orders buildings with nulls first, then a placeholder before a non-placeholder, then by name.
 * compare casts both arguments to Building.
 */
package unnamed;

import com.drarara.data.Building;

import java.util.Comparator;

public class BuildingComparator implements Comparator {
    public BuildingComparator() { }

    public int compareBuildings( Building b1, Building b2 ) {
        if( b1 == null && b2 == null ) return 0;
        if( b1 == null ) return -1;
        if( b2 == null ) return 1;
        if( b1.isPlaceholder() ) return -1;
        if( b2.isPlaceholder() ) return 1;
        // Names are compared with String.compareTo, which is case-sensitive, so "b" sorts after
        // "Z".
        return b1.getName().compareTo( b2.getName() );
    }
    
    public int compare ( Object o1, Object o2 ) {
        return compareBuildings ( (Building)o1, (Building)o2 );
    }
}
