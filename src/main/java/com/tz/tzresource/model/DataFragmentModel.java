/*
 * Holds one page of material prices: a total and a field named list, where the other page models
 * use data. Each entry gives product name, price, unit, category, brand, spec and company as
 * strings.
 */
package com.tz.tzresource.model;

import java.util.List;

/**
 * Reply of the material-price service, parsed bare.
 */
public class DataFragmentModel {
    private int total;
    /**
     * A JSON key named data would leave this null; the reply must use the key list.
     */
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String productName;
        /**
         * Kept as text, separate from its unit in productUnit.
         */
        private String price;
        private String productUnit;
        private String categoryName;
        private String productBrand;
        private String productSpec;
        private String companyName;

        public String getProductName() {
            return productName;
        }

        public String getPrice() {
            return price;
        }

        public String getProductUnit() {
            return productUnit;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getProductBrand() {
            return productBrand;
        }

        public String getProductSpec() {
            return productSpec;
        }

        public String getCompanyName() {
            return companyName;
        }
    }
}
