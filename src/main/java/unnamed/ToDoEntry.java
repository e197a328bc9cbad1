/*
 * Holds one to-do record: bill, due and end dates, a vector of ledger items, counters, a note, a
 * landlord, a tenant and an amount. A new entry starts with sentinel values (minimum dates, -1 for
 * days late and days vacant, a blank note, no items), and isEmpty checks each field against them.
 * Each date can be read as a java.util.Date, as formatted text or as an SQL date through DateUtil.
 * getTotal sums the items' formatted references as money.
 */
package unnamed;

import com.drarara.data.Tenant;

public class ToDoEntry extends DatabaseRecord
{
    private java.util.Date billDate;
       /**
        * Holds LedgerEntry objects. getItems returns this vector itself, so a caller's changes
        * affect the entry.
        */
       private java.util.Vector items;
       private java.util.Date dueDate;
       private int count;
       /**
        * -1 means unset. isEmpty treats any other value, including 0, as data.
        */
       private int daysLate;
       private java.util.Date endDate;
       /**
        * -1 means unset, as with daysLate. getTenantId also returns this field.
        */
       private int daysVacant;
       private String note;
       
     private ContactInfo landlord;
     private Tenant    tenant;
     private double amount;
     
      
       
      public ToDoEntry()
        {
           // Dates start at DateUtil.getMinDate(). isEmpty counts a date as unset only while
           // DateUtil.isBeforeMinDate holds for it.
           billDate=DateUtil.getMinDate(); items=new java.util.Vector(); dueDate=DateUtil.getMinDate();
           count=0;  daysLate=-1; endDate=DateUtil.getMinDate(); daysVacant=-1; note="";
           amount=0.0;
        }
      
       public java.util.Date getBillDate() {
           return billDate;
       }
     public String getBillDateText() {
           return DateUtil.formatDate(billDate);
       }
      public String getDueDateText() {
           return DateUtil.formatDate(dueDate);
       }
      public String getEndDateText() {
           return DateUtil.formatDate(endDate);
       }
       public java.util.Date getDueDate() {
           return dueDate;
       }
       public int getCount() {
           return count;
       }
       public String getNote() {
           return note;
       }
        public void setNote(String note) {
            this.note=note;
        }
        public int getDaysLate() {
           return daysLate;
       }
         public java.util.Vector getItems() {
           return items;
       }
          public java.sql.Date getBillSqlDate() {
           return DateUtil.toSqlDate(billDate);
       }
           public java.sql.Date getDueSqlDate() {
           return DateUtil.toSqlDate(dueDate);
       }
            public java.sql.Date getEndSqlDate() {
           return DateUtil.toSqlDate(endDate);
       }
           public java.util.Date getEndDate() {
           return endDate;
       }
            public int getDaysVacant() {
           return daysVacant;
       }
          /**
           * Each item must be a LedgerEntry. Blank references are skipped. For example, "10.00",
           * "" and "5.50" give a formatted total of 15.50.
           */
          public String getTotal() {
              double total=0.0;
          for(int i=0;i<items.size();i++)
          {
              LedgerEntry e=(LedgerEntry)items.elementAt(i);
              if(!StringUtil.isBlank(e.getFormattedReference()))
              total+=MoneyFormat.parse(e.getFormattedReference());
          }
           return MoneyFormat.format(total);
       }
           
           public boolean isEmpty()
           {
               // Returns false at the first field that holds data, so true means every field still
               // has its starting sentinel.
               if(!DateUtil.isBeforeMinDate(dueDate))
                   return false;
               if(daysLate!=-1)
                   return false;
               if(daysVacant!=-1)
                   return false;
               if(!DateUtil.isBeforeMinDate(endDate))
                   return false;
               if(!DateUtil.isBeforeMinDate(billDate))
                   return false;
               // A non-blank note makes the entry non-empty, so an entry with no other data counts
               // as empty only when its note is blank.
               if(!StringUtil.isBlank(note))
                   return false;
               if(items.size()>0)
                   return false;
               return true;
             
           }
         
       public void setBillDate( java.util.Date date )
        {
            this.billDate=date;
        }
        /**
         * setItems(Vector) can store null, so the vector is rebuilt before adding.
         */
        public void addItem(LedgerEntry e)
        {
           if(items==null)
               items=new java.util.Vector();
           items.add(e);
        }
         /**
          * Copies the array's elements into a new vector, so later changes to the array do not
          * affect this entry. setItems2 does the same.
          */
         public void setItems(LedgerEntry e[])
        {
            items=new java.util.Vector();
            for(int i=0;i<e.length;i++)
            {
           items.add(e[i]);
            }
        }
        public void setDueDate( java.util.Date date )
        {
           this.dueDate=date;
        }
        public void setCount(int c)
        {
            this.count=c;
        }
        public void setDaysLate(int d)
        {
            this.daysLate=d;
        }
        public void setItems2(LedgerEntry e[])
        {
            items=new java.util.Vector();
            for(int i=0;i<e.length;i++)
            {
           items.add(e[i]);
            }
        }
        /**
         * Stores the caller's vector itself without copying it.
         */
        public void setItems(java.util.Vector val)
        {
            this.items=val;
        }
          public void setEndDate( java.util.Date date )
        {
           this.endDate=date;
        }
          public void setDaysVacant( int d )
        {
           this.daysVacant=d;
        }

    public ContactInfo getLandlord() {
        return landlord;
    }

    public void setLandlord(ContactInfo landlord) {
        this.landlord = landlord;
    }

    public Tenant getTenant() {
        return tenant;
    }

    public void setTenant(Tenant tenant) {
        this.tenant = tenant;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * The tenant of the receipt, kept in daysVacant.
     */
    public int getTenantId() {
        return daysVacant;
    }

    /**
     * Marks the receipt changed (1) so that it is saved.
     */
    public void setKind(int state) {
        setState(state);
    }
}
