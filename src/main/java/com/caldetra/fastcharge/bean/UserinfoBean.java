/*
 * Holds a user-info reply as a code, a message and a nested data record, and lets the whole tree
 * be passed between Android components as a Parcel. Each Parcelable class writes its fields in
 * writeToParcel and reads them back in a protected Parcel constructor, in the same order and with
 * the same types. Its CREATOR calls that constructor. Nested Parcelable objects are written with
 * writeParcelable and rebuilt with readParcelable using the nested class's own loader. VersionBean
 * is not Parcelable and is reached only through DataBean's getter and setter.
 */
package com.caldetra.fastcharge.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Top-level envelope: code and message describe the reply and data carries the user record. A null
 * data round-trips through a parcel as null.
 */
public class UserinfoBean implements Parcelable {
    /**
     * Status value taken from the reply; nothing in this class checks it.
     */
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * User record. A field crosses a parcel only if writeToParcel writes it and the Parcel
     * constructor reads it back at the same position, so a new field needs both.
     */
    public static class DataBean implements Parcelable {
        private int id;
        private String name;
        private String phone;
        /**
         * Kept as an int, as received; nothing in this class interprets the value.
         */
        private int is_bind_wx;
        private int is_bind_alipay;
        private String service_phone;
        private String download_qrcode;
        private WalletBean wallet;
        private WithdrawBean withdraw;
        private int identity;
        private VersionBean version;
        private int message_read;
        private int new_device_breaks;

        public int getNew_device_breaks() {
            return new_device_breaks;
        }

        public void setNew_device_breaks(int new_device_breaks) {
            this.new_device_breaks = new_device_breaks;
        }

        public int getMessage_read() {
            return message_read;
        }

        public void setMessage_read(int message_read) {
            this.message_read = message_read;
        }

        public VersionBean getVersion() {
            return version;
        }

        public void setVersion(VersionBean version) {
            this.version = version;
        }

        public int getIdentity() {
            return identity;
        }

        public void setIdentity(int identity) {
            this.identity = identity;
        }

        /**
         * Plain holder without Parcelable support, so it cannot be handed to writeParcelable as it
         * stands.
         */
        public static class VersionBean {
            private int android_version_no;
            private String android_version_name;
            private String android_apk_url;

            public int getAndroid_version_no() {
                return android_version_no;
            }

            public void setAndroid_version_no(int android_version_no) {
                this.android_version_no = android_version_no;
            }

            public String getAndroid_version_name() {
                return android_version_name;
            }

            public void setAndroid_version_name(String android_version_name) {
                this.android_version_name = android_version_name;
            }

            public String getAndroid_apk_url() {
                return android_apk_url;
            }

            public void setAndroid_apk_url(String android_apk_url) {
                this.android_apk_url = android_apk_url;
            }
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getIs_bind_wx() {
            return is_bind_wx;
        }

        public void setIs_bind_wx(int is_bind_wx) {
            this.is_bind_wx = is_bind_wx;
        }

        public int getIs_bind_alipay() {
            return is_bind_alipay;
        }

        public void setIs_bind_alipay(int is_bind_alipay) {
            this.is_bind_alipay = is_bind_alipay;
        }

        public String getService_phone() {
            return service_phone;
        }

        public void setService_phone(String service_phone) {
            this.service_phone = service_phone;
        }

        public String getDownload_qrcode() {
            return download_qrcode;
        }

        public void setDownload_qrcode(String download_qrcode) {
            this.download_qrcode = download_qrcode;
        }

        public WalletBean getWallet() {
            return wallet;
        }

        public void setWallet(WalletBean wallet) {
            this.wallet = wallet;
        }

        public WithdrawBean getWithdraw() {
            return withdraw;
        }

        public void setWithdraw(WithdrawBean withdraw) {
            this.withdraw = withdraw;
        }

        /**
         * Amounts are held as double, so sums of them can carry binary rounding error; for
         * example, 0.1 + 0.2 gives 0.30000000000000004.
         */
        public static class WalletBean implements Parcelable {
            private double money_total;
            private double money_balance;
            private double money_withdraw;

            public double getMoney_total() {
                return money_total;
            }

            public void setMoney_total(double money_total) {
                this.money_total = money_total;
            }

            public double getMoney_balance() {
                return money_balance;
            }

            public void setMoney_balance(double money_balance) {
                this.money_balance = money_balance;
            }

            public double getMoney_withdraw() {
                return money_withdraw;
            }

            public void setMoney_withdraw(double money_withdraw) {
                this.money_withdraw = money_withdraw;
            }

            @Override
            public int describeContents() {
                // Zero means the parcel carries no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes three doubles in the order total, balance, withdraw. A Parcel stores
                // values by position, not by name, so the constructor below must read them in this
                // same order.
                dest.writeDouble(this.money_total);
                dest.writeDouble(this.money_balance);
                dest.writeDouble(this.money_withdraw);
            }

            public WalletBean() {
            }

            /**
             * Reads the values in the order writeToParcel wrote them. A parcel laid out any other
             * way yields wrong amounts without raising an error.
             */
            protected WalletBean(Parcel in) {
                this.money_total = in.readDouble();
                this.money_balance = in.readDouble();
                this.money_withdraw = in.readDouble();
            }

            /**
             * The framework looks up this static field by the exact name CREATOR when
             * readParcelable rebuilds a WalletBean; newArray backs array reads.
             */
            public static final Creator<WalletBean> CREATOR = new Creator<WalletBean>() {
                public final WalletBean createFromParcel(Parcel source) {
                    return new WalletBean(source);
                }

                public final WalletBean[] newArray(int size) {
                    return new WalletBean[size];
                }
            };
        }

        /**
         * withdraw_fee is a double, while frozen_money and withdraw_least are ints. Writing and
         * reading must pair writeDouble with readDouble and writeInt with readInt, or every later
         * value is taken from the wrong bytes.
         */
        public static class WithdrawBean implements Parcelable {
            private double withdraw_fee;
            private int frozen_money;
            private int withdraw_least;

            public double getWithdraw_fee() {
                return withdraw_fee;
            }

            public void setWithdraw_fee(double withdraw_fee) {
                this.withdraw_fee = withdraw_fee;
            }

            public int getFrozen_money() {
                return frozen_money;
            }

            public void setFrozen_money(int frozen_money) {
                this.frozen_money = frozen_money;
            }

            public int getWithdraw_least() {
                return withdraw_least;
            }

            public void setWithdraw_least(int withdraw_least) {
                this.withdraw_least = withdraw_least;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeDouble(this.withdraw_fee);
                dest.writeInt(this.frozen_money);
                dest.writeInt(this.withdraw_least);
            }

            public WithdrawBean() {
            }

            protected WithdrawBean(Parcel in) {
                this.withdraw_fee = in.readDouble();
                this.frozen_money = in.readInt();
                this.withdraw_least = in.readInt();
            }

            public static final Creator<WithdrawBean> CREATOR = new Creator<WithdrawBean>() {
                public final WithdrawBean createFromParcel(Parcel source) {
                    return new WithdrawBean(source);
                }

                public final WithdrawBean[] newArray(int size) {
                    return new WithdrawBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is id, name, phone, two ints, two strings, wallet, withdraw, and
            // DataBean(Parcel) reads the same sequence. writeString accepts null, and readString
            // gives it back as null.
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeString(this.phone);
            dest.writeInt(this.is_bind_wx);
            dest.writeInt(this.is_bind_alipay);
            dest.writeString(this.service_phone);
            dest.writeString(this.download_qrcode);
            // writeParcelable stores the class name ahead of the contents. A null wallet or
            // withdraw is written as a marker that reads back as null.
            dest.writeParcelable(this.wallet, flags);
            dest.writeParcelable(this.withdraw, flags);
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            this.phone = in.readString();
            this.is_bind_wx = in.readInt();
            this.is_bind_alipay = in.readInt();
            this.service_phone = in.readString();
            this.download_qrcode = in.readString();
            // Passing the nested class's loader lets readParcelable resolve the stored class name
            // to that class's CREATOR.
            this.wallet = in.readParcelable(WalletBean.class.getClassLoader());
            this.withdraw = in.readParcelable(WithdrawBean.class.getClassLoader());
        }

        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            public final DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            public final DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes code, message, then data; the Parcel constructor reads them in the same order.
        dest.writeInt(this.code);
        dest.writeString(this.message);
        dest.writeParcelable(this.data, flags);
    }

    public UserinfoBean() {
    }

    protected UserinfoBean(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * Used by the framework, and by readParcelable in any class holding a UserinfoBean, to rebuild
     * one from a Parcel or to size arrays.
     */
    public static final Parcelable.Creator<UserinfoBean> CREATOR = new Parcelable.Creator<UserinfoBean>() {
        public final UserinfoBean createFromParcel(Parcel source) {
            return new UserinfoBean(source);
        }

        public final UserinfoBean[] newArray(int size) {
            return new UserinfoBean[size];
        }
    };
}
