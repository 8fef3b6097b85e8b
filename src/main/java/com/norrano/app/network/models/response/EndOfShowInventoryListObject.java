/*
 * Models a show's sold-inventory reply: the shared Success and Message fields plus Data rows that
 * Gson fills by field name.
 */
package com.norrano.app.network.models.response;

import java.util.List;

/**
 * The inventory sold at a show; every row also carries the show's total.
 */
public class EndOfShowInventoryListObject extends CommonResponse {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private int ShowInventoryId;
        private String InvenoryName;
        /**
         * Quantity and both prices are boxed, so missing values stay null, while the int
         * ShowInventoryId reads as 0 when missing.
         */
        private Integer Quantity;
        private Double InventoryPrice;
        private Double TotalPrice;

        public int getShowInventoryId() {
            return ShowInventoryId;
        }

        public String getInvenoryName() {
            return InvenoryName;
        }

        public Integer getQuantity() {
            return Quantity;
        }

        public Double getInventoryPrice() {
            return InventoryPrice;
        }

        public Double getTotalPrice() {
            return TotalPrice;
        }
    }
}
