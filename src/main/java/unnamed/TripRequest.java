/*
 * Plain data for one trip request. InviteMessageBuilder.buildTripMessage reads its departureCity,
 * cityId, days, gender and description, and there gender 1 or 2 picks a gender word.
 */
package unnamed;

import com.veltelix.travel.model.UserModel;

import java.util.List;

public class TripRequest {
    public long updatedTime;
    public long createdTime;

    public UserModel user ;

    public String title;
    public String description;
    public String remark;
    public String departureCity;
    public String destination;
    public String contact;

    public boolean urgent;
    public boolean shared;
    public boolean confirmed;

    public int priority;
    public int cityId;
    public int days;
    public int gender;
    public int count;
    public int status;

    public int level;
    public List candidates;

    public int type;
}
