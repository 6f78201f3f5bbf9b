/*
 * Subscription plan data, filled from JSON through Gson field names and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must keep the same field
 * order, because values are read back by position. The id is written behind a presence byte, so a
 * null id survives the round trip. razorpayPlanId is not part of the parcel, so a plan rebuilt
 * from a Parcel always has it null.
 */
package app.subscription;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SubscriptionPlan implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("pack_duration")
    @Expose
    private String packDuration;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Price is kept as text and is passed unchanged as the PayPal amount value.
     */
    @SerializedName("price")
    @Expose
    private String price;

    @SerializedName("stripe_plan_id")
    @Expose
    private String stripePlanId;

    @SerializedName("stripe_price_id")
    @Expose
    private String stripePriceId;

    @SerializedName("razorpay_plan_id")
    @Expose
    private String razorpayPlanId;

    /**
     * Read from the currency_plan_app key; getCurrency returns it, but order creation fixes the
     * currency to USD.
     */
    @SerializedName("currency_plan_app")
    @Expose
    private String currency;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public final String getCurrency() {
        return currency;
    }

    public final Integer getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getPackDuration() {
        return packDuration;
    }

    public final String getPrice() {
        return price;
    }

    public final String getDescription() {
        return description;
    }

    public final String getStripePriceId() {
        return stripePriceId;
    }

    public final String getStripePlanId() {
        return stripePlanId;
    }

    /**
     * Android rebuilds plans from a Parcel through CREATOR, which delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<SubscriptionPlan> CREATOR = new Parcelable.Creator<SubscriptionPlan>() {
        public SubscriptionPlan createFromParcel(Parcel parcel) {
            return(new SubscriptionPlan(parcel));
        }
        public SubscriptionPlan[] newArray(int size) {
            return(new SubscriptionPlan[size]);
        }
    };

    public SubscriptionPlan(Parcel in) {
        // A byte of 0 marks a null id; any other byte means an int follows.
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = (Integer) in.readInt();
        }
        // Strings are read in the order writeToParcel writes them: name, description, price, the
        // Stripe plan and price ids, currency, duration, then the two timestamps.
        this.name = (String) in.readString();
        this.description = (String) in.readString();
        this.price = (String) in.readString();
        this.stripePlanId = (String) in.readString();
        this.stripePriceId = (String) in.readString();
        this.currency = (String) in.readString();
        this.packDuration = (String) in.readString();
        this.createdAt = (String) in.readString();
        this.updatedAt = (String) in.readString();
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, id 5 is written as byte 1 followed by int 5, while a null id writes only
        // byte 0.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.id.intValue());
        }
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.price);
        dest.writeString(this.stripePlanId);
        dest.writeString(this.stripePriceId);
        dest.writeString(this.currency);
        dest.writeString(this.packDuration);
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
    }
}
