/*
 * Builds Chinese invitation texts for a want and for a trip request, each ending with the same app
 * link. It also reads a user's nick and sex from a server JSON reply.
 */
package unnamed;

import com.veltelix.travel.model.WantModel;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteMessageBuilder {

    public static String buildWantMessage(WantModel want) {
        String msg = "我现在想#" + want.name + "#，";
        // The description, when not empty, follows the want name with a Chinese full stop.
        if (StringUtils.isNotEmpty(want.describe)) {
            msg += want.describe + "。";
        }
        msg += "有没有人愿意一起啊？想联系我就上搭伴玩，我在上面等你。http://www.companion.example/app.html";

        return msg;
    }

    public static String buildTripMessage(TripRequest tripRequest) {
        String msg = "#结伴出游#我打算在" + tripRequest.departureCity + "出发去";
        msg += CityRepository.getCity(tripRequest.cityId).name + "，";
        msg += "大概会去" + tripRequest.days + "天左右，想找几个";
        // Gender 1 adds the word for male and 2 the word for female; any other value leaves the
        // gender word out.
        if (1 == tripRequest.gender) {
            msg += "男";
        } else if (2 == tripRequest.gender) {
            msg += "女";
        }
        msg += "伴一起去，";
        if (StringUtils.isNotEmpty(tripRequest.description)) {
            msg += tripRequest.description + "。";
        }
        msg += "欢迎各种#求捡#，有兴趣的到搭伴玩上联系我。http://www.companion.example/app.html";

        return msg;
    }

    public static UserBrief parseUserInfo(String uInfo) {
        // Empty input and a nonzero errcode both give null. The data field is itself a JSON string
        // and is parsed a second time. On a JSON error the trace is printed and the UserBrief
        // built so far is still returned.
        UserBrief info = null;
        if (StringUtils.isNotEmpty(uInfo)) {
            info = new UserBrief();
            try {
                JSONObject jObj = new JSONObject(uInfo);
                if (0 == jObj.getInt("errcode")) {
                    jObj = new JSONObject(jObj.getString("data"));
                    info.nickName = jObj.getString("nick");
                    info.gender = jObj.getInt("sex");
                } else {
                    return null;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return info;
    }

}
