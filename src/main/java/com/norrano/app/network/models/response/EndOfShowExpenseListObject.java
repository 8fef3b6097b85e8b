/*
 * Models an expense list reply: the shared Success and Message fields plus Data rows that Gson
 * fills by field name.
 */
package com.norrano.app.network.models.response;

import java.util.List;

/**
 * A show's expenses; every row also carries the show's totals.
 */
public class EndOfShowExpenseListObject extends CommonResponse {

    /**
     * Null when the reply carries no Data key.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private int ExpensesId;
        private String Item_name;
        private int Item_quantity;
        /**
         * The amounts are boxed Doubles, so a value missing from a row reads as null rather than
         * 0.
         */
        private Double ItemExpenses;
        private Double TotalExpenses;
        /**
         * A missing quantity reads as 0, since it is a primitive int.
         */
        private int TotalQuantity;

        public int getExpensesId() {
            return ExpensesId;
        }

        public String getItem_name() {
            return Item_name;
        }

        public int getItem_quantity() {
            return Item_quantity;
        }

        public Double getItemExpenses() {
            return ItemExpenses;
        }

        public Double getTotalExpenses() {
            return TotalExpenses;
        }

        public int getTotalQuantity() {
            return TotalQuantity;
        }
    }
}
