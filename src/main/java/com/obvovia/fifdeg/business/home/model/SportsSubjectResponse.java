/*
 * Holds a nested tree of plain data. An outer object carries a success flag and one DataBean. That
 * DataBean carries a numeric id, several text values and three lists whose elements are
 * TopicListBean, CompetitiveProductsBean and HotProductsBean. No class declares a constructor, so
 * each gets Java's implicit public no-argument one, and every field starts at its default of
 * false, 0 or null. Values go in only through the setters and come out only through the matching
 * getters, with no validation, conversion or copying on either side. No order of calls is
 * enforced; a getter read before its setter returns that default.
 */
package com.obvovia.fifdeg.business.home.model;

import java.util.List;

/**
 * Root of the tree. Anything below it is reachable only through getData(), which stays null until
 * setData has been called.
 */
public class SportsSubjectResponse {

    /**
     * Primitive, so it is never null. An instance whose setter never ran reports false, and
     * callers cannot tell that apart from an explicit false.
     */
    private boolean success;

    /**
     * Null on a fresh instance, so a chain such as getData().getTopicList() throws
     * NullPointerException unless setData ran first.
     */
    private DataBean Data;

    /**
     * Returns the stored flag as is; nothing here links it to whether Data is set, so true with a
     * null Data and false with a filled Data are both possible.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getData() {
        return Data;
    }

    /**
     * Stores the given reference itself rather than a copy. Later changes made through the
     * caller's DataBean are therefore visible through getData(), and passing null clears the
     * field.
     */
    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static nested class, so it can be created on its own without an outer SportsSubjectResponse
     * instance.
     */
    public static class DataBean {
        /**
         * An int, so an unset value reads as 0, and 0 cannot be told apart from an explicit 0.
         */
        private int SencemainId;
        private String SencemainName;
        /**
         * Cover, DynamicImgUrl and SenceBackgroundImg are kept exactly as set. Nothing here checks
         * their format, and each is null until assigned.
         */
        private String Cover;
        private String DynamicImgUrl;
        private String SenceBackgroundImg;

        /**
         * Null until set, which is different from an empty list. Code that iterates it needs a
         * null check before any size or loop.
         */
        private List<TopicListBean> TopicList;

        /**
         * This list and HotProducts use two element types with identical fields. A list of one
         * type cannot be assigned to the other without converting each element.
         */
        private List<CompetitiveProductsBean> CompetitiveProducts;
        private List<HotProductsBean> HotProducts;

        public int getSencemainId() {
            return SencemainId;
        }

        public void setSencemainId(int SencemainId) {
            this.SencemainId = SencemainId;
        }

        public String getSencemainName() {
            return SencemainName;
        }

        public void setSencemainName(String SencemainName) {
            this.SencemainName = SencemainName;
        }

        public String getCover() {
            return Cover;
        }

        public void setCover(String Cover) {
            this.Cover = Cover;
        }

        public String getDynamicImgUrl() {
            return DynamicImgUrl;
        }

        public void setDynamicImgUrl(String DynamicImgUrl) {
            this.DynamicImgUrl = DynamicImgUrl;
        }

        public String getSenceBackgroundImg() {
            return SenceBackgroundImg;
        }

        public void setSenceBackgroundImg(String SenceBackgroundImg) {
            this.SenceBackgroundImg = SenceBackgroundImg;
        }

        /**
         * Returns the stored list itself. Adding, removing or sorting through the returned
         * reference changes this DataBean's state directly.
         */
        public List<TopicListBean> getTopicList() {
            return TopicList;
        }

        /**
         * Keeps the caller's list instance. Clearing or appending to that list afterwards changes
         * what getTopicList returns.
         */
        public void setTopicList(List<TopicListBean> TopicList) {
            this.TopicList = TopicList;
        }

        public List<CompetitiveProductsBean> getCompetitiveProducts() {
            return CompetitiveProducts;
        }

        /**
         * Same reference semantics as setTopicList: the passed list is shared, not copied, and
         * null is accepted.
         */
        public void setCompetitiveProducts(List<CompetitiveProductsBean> CompetitiveProducts) {
            this.CompetitiveProducts = CompetitiveProducts;
        }

        public List<HotProductsBean> getHotProducts() {
            return HotProducts;
        }

        /**
         * Accepts null or any list of HotProductsBean, and stores it without copying or checking
         * its elements.
         */
        public void setHotProducts(List<HotProductsBean> HotProducts) {
            this.HotProducts = HotProducts;
        }

        /**
         * One element of TopicList. It mixes int ids, strings, a boolean, an untyped
         * SelfDefineText and one nested ChannelSmallImgArrayBean, which stays null until set.
         */
        public static class TopicListBean {
            private int TopicId;
            private String TopicName;
            private String TopicBackgroundImage;
            private String FrontCoverImage;
            /**
             * A single String. Any splitting into separate tags happens outside these classes.
             */
            private String Tags;
            private int PlatForm;
            private int ShopId;
            private boolean IsRecommend;
            /**
             * Declared as Object, so it accepts any value. Readers must check its runtime type
             * with instanceof before casting, because a wrong cast throws ClassCastException.
             */
            private Object SelfDefineText;
            /**
             * An int with no range check. Two topics may carry the same value, and nothing here
             * orders TopicList by it.
             */
            private int ChannelDisplaySort;

            /**
             * Holds one ChannelSmallImgArrayBean object, not an array or list. Reading its images
             * needs a null check first.
             */
            private ChannelSmallImgArrayBean ChannelSmallImgArray;

            public int getTopicId() {
                return TopicId;
            }

            public void setTopicId(int TopicId) {
                this.TopicId = TopicId;
            }

            public String getTopicName() {
                return TopicName;
            }

            public void setTopicName(String TopicName) {
                this.TopicName = TopicName;
            }

            public String getTopicBackgroundImage() {
                return TopicBackgroundImage;
            }

            public void setTopicBackgroundImage(String TopicBackgroundImage) {
                this.TopicBackgroundImage = TopicBackgroundImage;
            }

            public String getFrontCoverImage() {
                return FrontCoverImage;
            }

            public void setFrontCoverImage(String FrontCoverImage) {
                this.FrontCoverImage = FrontCoverImage;
            }

            public String getTags() {
                return Tags;
            }

            public void setTags(String Tags) {
                this.Tags = Tags;
            }

            public int getPlatForm() {
                return PlatForm;
            }

            public void setPlatForm(int PlatForm) {
                this.PlatForm = PlatForm;
            }

            public int getShopId() {
                return ShopId;
            }

            public void setShopId(int ShopId) {
                this.ShopId = ShopId;
            }

            /**
             * Named with an is prefix followed by the field's own capitalised name. Under
             * JavaBeans naming, this getter and setIsRecommend together form one boolean property
             * called isRecommend.
             */
            public boolean isIsRecommend() {
                return IsRecommend;
            }

            public void setIsRecommend(boolean IsRecommend) {
                this.IsRecommend = IsRecommend;
            }

            public Object getSelfDefineText() {
                return SelfDefineText;
            }

            /**
             * Stores whatever object is passed, including null. The type is fixed only when a
             * caller casts the value read back.
             */
            public void setSelfDefineText(Object SelfDefineText) {
                this.SelfDefineText = SelfDefineText;
            }

            public int getChannelDisplaySort() {
                return ChannelDisplaySort;
            }

            public void setChannelDisplaySort(int ChannelDisplaySort) {
                this.ChannelDisplaySort = ChannelDisplaySort;
            }

            /**
             * Returns the nested object by reference, so setting its images through the returned
             * value changes this topic's data.
             */
            public ChannelSmallImgArrayBean getChannelSmallImgArray() {
                return ChannelSmallImgArray;
            }

            public void setChannelSmallImgArray(ChannelSmallImgArrayBean ChannelSmallImgArray) {
                this.ChannelSmallImgArray = ChannelSmallImgArray;
            }

            /**
             * Pairs each side image with its own target string: LeftImg with LeftTargetUrl,
             * RightUpImg with RightUpTargetUrl and RightDownImg with RightDownTargetUrl. MainImg
             * has no target field. Each half of a pair is a separate field, so one can be set
             * while the other stays null.
             */
            public static class ChannelSmallImgArrayBean {
                /**
                 * Null until set, like every other String in this class. A reader that needs all
                 * four images must check each one separately.
                 */
                private String MainImg;
                private String LeftImg;
                private String LeftTargetUrl;
                private String RightUpImg;
                private String RightUpTargetUrl;
                private String RightDownImg;
                private String RightDownTargetUrl;

                public String getMainImg() {
                    return MainImg;
                }

                public void setMainImg(String MainImg) {
                    this.MainImg = MainImg;
                }

                public String getLeftImg() {
                    return LeftImg;
                }

                public void setLeftImg(String LeftImg) {
                    this.LeftImg = LeftImg;
                }

                public String getLeftTargetUrl() {
                    return LeftTargetUrl;
                }

                public void setLeftTargetUrl(String LeftTargetUrl) {
                    this.LeftTargetUrl = LeftTargetUrl;
                }

                public String getRightUpImg() {
                    return RightUpImg;
                }

                public void setRightUpImg(String RightUpImg) {
                    this.RightUpImg = RightUpImg;
                }

                public String getRightUpTargetUrl() {
                    return RightUpTargetUrl;
                }

                public void setRightUpTargetUrl(String RightUpTargetUrl) {
                    this.RightUpTargetUrl = RightUpTargetUrl;
                }

                public String getRightDownImg() {
                    return RightDownImg;
                }

                public void setRightDownImg(String RightDownImg) {
                    this.RightDownImg = RightDownImg;
                }

                public String getRightDownTargetUrl() {
                    return RightDownTargetUrl;
                }

                public void setRightDownTargetUrl(String RightDownTargetUrl) {
                    this.RightDownTargetUrl = RightDownTargetUrl;
                }
            }
        }

        /**
         * Every field is an int, boolean, String or Object. Ids, prices, counts and statuses are
         * int, so they hold whole numbers only, and an unset value reads as 0 rather than null.
         */
        public static class CompetitiveProductsBean {
            private int Id;
            private int ShopId;
            private int CategoryId;
            /**
             * Kept as one text value. Nothing here splits it or checks it against CategoryId, so
             * the two can disagree.
             */
            private String CategoryPath;
            private int TypeId;
            private int BrandId;
            private String ProductName;
            private String ProductCode;
            private String ShortDescription;
            private int SaleStatus;
            /**
             * Stored as text with no parsing or format check. Comparing or sorting by date means
             * parsing it elsewhere.
             */
            private String AddedDate;
            private int DisplaySequence;
            private String ImagePath;
            /**
             * MarketPrice and MinSalePrice are two independent ints. Nothing here keeps
             * MinSalePrice at or below MarketPrice, and neither can hold a fractional part.
             */
            private int MarketPrice;
            private int MinSalePrice;
            private boolean HasSKU;
            /**
             * The getter and setter keep this exact spelling, getVistiCounts and setVistiCounts,
             * so any code calling them must match it.
             */
            private int VistiCounts;
            private int SaleCounts;
            private int AuditStatus;
            private int FreightTemplateId;
            /**
             * Weight, Quantity, MeasureUnit, LabelName, IsHotProduct and HotProductImgUrl are all
             * typed Object, so the compiler checks nothing about them. IsHotProduct in particular
             * is not a boolean and cannot be used in a condition without a cast.
             */
            private Object Weight;
            /**
             * An int, while Weight beside it is Object. Arithmetic that combines the two needs a
             * cast or conversion on the Weight side.
             */
            private int Volume;
            private Object Quantity;
            private Object MeasureUnit;
            private int EditStatus;
            private int LabelId;
            private Object LabelName;
            private Object IsHotProduct;
            private Object HotProductImgUrl;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getShopId() {
                return ShopId;
            }

            public void setShopId(int ShopId) {
                this.ShopId = ShopId;
            }

            public int getCategoryId() {
                return CategoryId;
            }

            public void setCategoryId(int CategoryId) {
                this.CategoryId = CategoryId;
            }

            public String getCategoryPath() {
                return CategoryPath;
            }

            public void setCategoryPath(String CategoryPath) {
                this.CategoryPath = CategoryPath;
            }

            public int getTypeId() {
                return TypeId;
            }

            public void setTypeId(int TypeId) {
                this.TypeId = TypeId;
            }

            public int getBrandId() {
                return BrandId;
            }

            public void setBrandId(int BrandId) {
                this.BrandId = BrandId;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getProductCode() {
                return ProductCode;
            }

            public void setProductCode(String ProductCode) {
                this.ProductCode = ProductCode;
            }

            public String getShortDescription() {
                return ShortDescription;
            }

            public void setShortDescription(String ShortDescription) {
                this.ShortDescription = ShortDescription;
            }

            public int getSaleStatus() {
                return SaleStatus;
            }

            public void setSaleStatus(int SaleStatus) {
                this.SaleStatus = SaleStatus;
            }

            public String getAddedDate() {
                return AddedDate;
            }

            public void setAddedDate(String AddedDate) {
                this.AddedDate = AddedDate;
            }

            public int getDisplaySequence() {
                return DisplaySequence;
            }

            public void setDisplaySequence(int DisplaySequence) {
                this.DisplaySequence = DisplaySequence;
            }

            public String getImagePath() {
                return ImagePath;
            }

            public void setImagePath(String ImagePath) {
                this.ImagePath = ImagePath;
            }

            public int getMarketPrice() {
                return MarketPrice;
            }

            public void setMarketPrice(int MarketPrice) {
                this.MarketPrice = MarketPrice;
            }

            public int getMinSalePrice() {
                return MinSalePrice;
            }

            public void setMinSalePrice(int MinSalePrice) {
                this.MinSalePrice = MinSalePrice;
            }

            public boolean isHasSKU() {
                return HasSKU;
            }

            public void setHasSKU(boolean HasSKU) {
                this.HasSKU = HasSKU;
            }

            public int getVistiCounts() {
                return VistiCounts;
            }

            public void setVistiCounts(int VistiCounts) {
                this.VistiCounts = VistiCounts;
            }

            public int getSaleCounts() {
                return SaleCounts;
            }

            public void setSaleCounts(int SaleCounts) {
                this.SaleCounts = SaleCounts;
            }

            public int getAuditStatus() {
                return AuditStatus;
            }

            public void setAuditStatus(int AuditStatus) {
                this.AuditStatus = AuditStatus;
            }

            public int getFreightTemplateId() {
                return FreightTemplateId;
            }

            public void setFreightTemplateId(int FreightTemplateId) {
                this.FreightTemplateId = FreightTemplateId;
            }

            public Object getWeight() {
                return Weight;
            }

            public void setWeight(Object Weight) {
                this.Weight = Weight;
            }

            public int getVolume() {
                return Volume;
            }

            public void setVolume(int Volume) {
                this.Volume = Volume;
            }

            public Object getQuantity() {
                return Quantity;
            }

            public void setQuantity(Object Quantity) {
                this.Quantity = Quantity;
            }

            public Object getMeasureUnit() {
                return MeasureUnit;
            }

            public void setMeasureUnit(Object MeasureUnit) {
                this.MeasureUnit = MeasureUnit;
            }

            public int getEditStatus() {
                return EditStatus;
            }

            public void setEditStatus(int EditStatus) {
                this.EditStatus = EditStatus;
            }

            public int getLabelId() {
                return LabelId;
            }

            public void setLabelId(int LabelId) {
                this.LabelId = LabelId;
            }

            public Object getLabelName() {
                return LabelName;
            }

            public void setLabelName(Object LabelName) {
                this.LabelName = LabelName;
            }

            /**
             * Uses a get prefix instead of is because the field is Object rather than boolean.
             * Under JavaBeans naming it still forms a property called isHotProduct.
             */
            public Object getIsHotProduct() {
                return IsHotProduct;
            }

            public void setIsHotProduct(Object IsHotProduct) {
                this.IsHotProduct = IsHotProduct;
            }

            public Object getHotProductImgUrl() {
                return HotProductImgUrl;
            }

            public void setHotProductImgUrl(Object HotProductImgUrl) {
                this.HotProductImgUrl = HotProductImgUrl;
            }
        }

        /**
         * Has the same 29 fields, types and accessor names as CompetitiveProductsBean, but shares
         * no supertype with it other than Object. A change to one class has to be repeated in the
         * other by hand to keep the two alike, and a HotProductsBean cannot be passed where a
         * CompetitiveProductsBean is expected.
         */
        public static class HotProductsBean {
            private int Id;
            private int ShopId;
            private int CategoryId;
            private String CategoryPath;
            private int TypeId;
            private int BrandId;
            private String ProductName;
            private String ProductCode;
            private String ShortDescription;
            private int SaleStatus;
            private String AddedDate;
            private int DisplaySequence;
            private String ImagePath;
            /**
             * As in CompetitiveProductsBean, MarketPrice and MinSalePrice are independent ints
             * with no ordering kept between them.
             */
            private int MarketPrice;
            private int MinSalePrice;
            private boolean HasSKU;
            private int VistiCounts;
            private int SaleCounts;
            private int AuditStatus;
            private int FreightTemplateId;
            private Object Weight;
            private int Volume;
            private Object Quantity;
            private Object MeasureUnit;
            private int EditStatus;
            private int LabelId;
            private Object LabelName;
            /**
             * Object, not boolean, so a caller testing whether a product is hot must check the
             * runtime type before casting.
             */
            private Object IsHotProduct;
            private Object HotProductImgUrl;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getShopId() {
                return ShopId;
            }

            public void setShopId(int ShopId) {
                this.ShopId = ShopId;
            }

            public int getCategoryId() {
                return CategoryId;
            }

            public void setCategoryId(int CategoryId) {
                this.CategoryId = CategoryId;
            }

            public String getCategoryPath() {
                return CategoryPath;
            }

            public void setCategoryPath(String CategoryPath) {
                this.CategoryPath = CategoryPath;
            }

            public int getTypeId() {
                return TypeId;
            }

            public void setTypeId(int TypeId) {
                this.TypeId = TypeId;
            }

            public int getBrandId() {
                return BrandId;
            }

            public void setBrandId(int BrandId) {
                this.BrandId = BrandId;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getProductCode() {
                return ProductCode;
            }

            public void setProductCode(String ProductCode) {
                this.ProductCode = ProductCode;
            }

            public String getShortDescription() {
                return ShortDescription;
            }

            public void setShortDescription(String ShortDescription) {
                this.ShortDescription = ShortDescription;
            }

            public int getSaleStatus() {
                return SaleStatus;
            }

            public void setSaleStatus(int SaleStatus) {
                this.SaleStatus = SaleStatus;
            }

            public String getAddedDate() {
                return AddedDate;
            }

            public void setAddedDate(String AddedDate) {
                this.AddedDate = AddedDate;
            }

            public int getDisplaySequence() {
                return DisplaySequence;
            }

            public void setDisplaySequence(int DisplaySequence) {
                this.DisplaySequence = DisplaySequence;
            }

            public String getImagePath() {
                return ImagePath;
            }

            public void setImagePath(String ImagePath) {
                this.ImagePath = ImagePath;
            }

            public int getMarketPrice() {
                return MarketPrice;
            }

            public void setMarketPrice(int MarketPrice) {
                this.MarketPrice = MarketPrice;
            }

            public int getMinSalePrice() {
                return MinSalePrice;
            }

            public void setMinSalePrice(int MinSalePrice) {
                this.MinSalePrice = MinSalePrice;
            }

            /**
             * Reads the primitive HasSKU field, which is false until set. An unset value and an
             * explicit false look the same.
             */
            public boolean isHasSKU() {
                return HasSKU;
            }

            public void setHasSKU(boolean HasSKU) {
                this.HasSKU = HasSKU;
            }

            public int getVistiCounts() {
                return VistiCounts;
            }

            public void setVistiCounts(int VistiCounts) {
                this.VistiCounts = VistiCounts;
            }

            public int getSaleCounts() {
                return SaleCounts;
            }

            public void setSaleCounts(int SaleCounts) {
                this.SaleCounts = SaleCounts;
            }

            public int getAuditStatus() {
                return AuditStatus;
            }

            public void setAuditStatus(int AuditStatus) {
                this.AuditStatus = AuditStatus;
            }

            public int getFreightTemplateId() {
                return FreightTemplateId;
            }

            public void setFreightTemplateId(int FreightTemplateId) {
                this.FreightTemplateId = FreightTemplateId;
            }

            public Object getWeight() {
                return Weight;
            }

            public void setWeight(Object Weight) {
                this.Weight = Weight;
            }

            public int getVolume() {
                return Volume;
            }

            public void setVolume(int Volume) {
                this.Volume = Volume;
            }

            public Object getQuantity() {
                return Quantity;
            }

            public void setQuantity(Object Quantity) {
                this.Quantity = Quantity;
            }

            public Object getMeasureUnit() {
                return MeasureUnit;
            }

            public void setMeasureUnit(Object MeasureUnit) {
                this.MeasureUnit = MeasureUnit;
            }

            public int getEditStatus() {
                return EditStatus;
            }

            public void setEditStatus(int EditStatus) {
                this.EditStatus = EditStatus;
            }

            public int getLabelId() {
                return LabelId;
            }

            public void setLabelId(int LabelId) {
                this.LabelId = LabelId;
            }

            public Object getLabelName() {
                return LabelName;
            }

            public void setLabelName(Object LabelName) {
                this.LabelName = LabelName;
            }

            public Object getIsHotProduct() {
                return IsHotProduct;
            }

            public void setIsHotProduct(Object IsHotProduct) {
                this.IsHotProduct = IsHotProduct;
            }

            public Object getHotProductImgUrl() {
                return HotProductImgUrl;
            }

            /**
             * Accepts any object, including null. No type check happens here, so a mismatch shows
             * up only when a reader casts the value.
             */
            public void setHotProductImgUrl(Object HotProductImgUrl) {
                this.HotProductImgUrl = HotProductImgUrl;
            }
        }
    }
}
