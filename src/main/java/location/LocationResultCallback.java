/*
 * A single APIResponseCallBack serves several screens; the kind code set at construction decides
 * how owner is cast and what a response does. Most branches act only when the code is 200 and the
 * response has the expected type. A status of 1 applies the data; otherwise the server message is
 * toasted (0 is Toast.LENGTH_SHORT). On failure, kind 6 drops the error, kind 2 also clears
 * loading, and the others just log it. Each branch casts owner without checking, so its type must
 * match the kind.
 */
package location;

import removal.ItemRemoval;

import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.ixrotor.stringzz.activity.location.LocationAndZoningActivity;
import com.ixrotor.stringzz.activity.lovense.LovenseDeviceDetailsActivity;
import com.ixrotor.stringzz.activity.present.PresentsCategoryActivity;
import com.ixrotor.stringzz.activity.punish.HistoryDetailActivity;
import com.ixrotor.stringzz.activity.punish.MyPunishmentsActivity;
import com.ixrotor.stringzz.activity.punish.PunishmentByMeActivity;
import com.ixrotor.stringzz.activity.registration.RegisterOTPVerificationActivity;
import com.ixrotor.stringzz.adapter.PresentsAdapter;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.fragment.MoreFragment;
import com.ixrotor.stringzz.model.BaseResponse;
import com.ixrotor.stringzz.model.CommonResponseInfo;
import com.ixrotor.stringzz.model.GetPunishmentPointsResponse;
import com.ixrotor.stringzz.model.PunishmentDetailResponse;
import com.ixrotor.stringzz.model.UserProfileResponseInfo;
import com.ixrotor.stringzz.util.DatabaseHandler;
import com.ixrotor.stringzz.util.MyApplication;
import com.lovense.sdklibrary.Lovense;

import java.util.List;

import app.listeners.ItemAdapter;

public final class LocationResultCallback implements APIResponseCallBack {
  public final int kind;
  public final Object owner;

  public LocationResultCallback(int i, Object obj) {
    this.kind = i;
    this.owner = obj;
  }

  private final void onIgnoredFailure(Throwable th2) {
  }

  @Override
  public final void onFailure(Throwable th2) {
    switch (this.kind) {
      case 6:
        return;
      case 7:
        th2.printStackTrace();
        return;
      case 0:
        th2.printStackTrace();
        return;
      case 1:
        th2.printStackTrace();
        return;
      case 2:
        // Clears loading on failure as onSuccess does, so the flag is not left set after an error.
        PresentsCategoryActivity presentsCategoryActivity = (PresentsCategoryActivity) this.owner;
        presentsCategoryActivity.loading = false;
        th2.printStackTrace();
        return;
      case 3:
        th2.printStackTrace();
        return;
      case 4:
        th2.printStackTrace();
        return;
      case 5:
        th2.printStackTrace();
        return;
      default:
        th2.printStackTrace();
        return;
    }
  }

  @Override
  public final void onSuccess(int i, Object obj) {
    switch (this.kind) {
      case 0:
        LocationAndZoningActivity locationAndZoningActivity = (LocationAndZoningActivity) this.owner;
        if ((obj instanceof UserProfileResponseInfo) && i == 200) {
          UserProfileResponseInfo apiResponse = (UserProfileResponseInfo) obj;
          // Status 1 stores the returned user info as zoning data and shows it.
          if (apiResponse.getStatus() == 1) {
            locationAndZoningActivity.zoningData = apiResponse.getUserInfo();
            locationAndZoningActivity.showZoningData();
            return;
          }
          // "" + msg turns a null message into the text "null" rather than failing.
          Toast.makeText(locationAndZoningActivity.context, "" + apiResponse.getMsg(), 0).show();
          return;
        }
        return;
      case 1:
        if (obj instanceof BaseResponse) {
          BaseResponse apiResponse3 = (BaseResponse) obj;
          // Only code 200 is checked here; no status field is read before the device is removed.
          if (i == 200) {
            DatabaseHandler databaseHelper = MyApplication.getAppInstance().getDatabaseHelper();
            String toyId = ((LovenseDeviceDetailsActivity) this.owner).device.getToyId();
            // Interned string literals are one shared object, so any code that locks on "dblock"
            // is serialized with this delete.
            synchronized ("dblock") {
              try {
                ((SQLiteDatabase) databaseHelper.db)
                    .execSQL("DELETE FROM tbl_lovense_devices WHERE lovense_toy_id=?", new Object[]{toyId});
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
            // A disconnect failure is only logged, so the toast, the -1 (RESULT_OK) result and
            // finish still run.
            try {
              Lovense.getInstance(MyApplication.getAppInstance()).disconnect(((LovenseDeviceDetailsActivity) this.owner).device.getToyId());
            } catch (Exception e) {
              e.printStackTrace();
            }
            Toast.makeText(((LovenseDeviceDetailsActivity) this.owner).context, "" + apiResponse3.getMsg(), 0).show();
            ((LovenseDeviceDetailsActivity) this.owner).setResult(-1);
            ((LovenseDeviceDetailsActivity) this.owner).finish();
            return;
          }
          return;
        }
        return;
      case 2:
        PresentsCategoryActivity presentsCategoryActivity = (PresentsCategoryActivity) this.owner;
        presentsCategoryActivity.loading = false;
        if (obj instanceof List) {
          // presents is replaced by the new page even when the code is not 200, but only a 200
          // response reaches the adapter.
          List list = presentsCategoryActivity.presents = (List) obj;
          if (i == 200) {
            // A page of fewer than 10 items ends paging. A page of 10 or more sets hasMore and
            // advances page, so 10 items received on page 1 move page to 2.
            if (list.size() < 10) {
              presentsCategoryActivity.hasMore = false;
            } else {
              presentsCategoryActivity.hasMore = true;
              presentsCategoryActivity.page++;
            }
            PresentsAdapter adapter = presentsCategoryActivity.adapter;
            // Appends instead of replacing, so items from earlier pages stay in the adapter.
            adapter.items.addAll(presentsCategoryActivity.presents);
            adapter.refresh();
          }
        }
        return;
      case 3:
        HistoryDetailActivity historyDetailActivity = (HistoryDetailActivity) this.owner;
        if ((obj instanceof PunishmentDetailResponse) && i == 200) {
          PunishmentDetailResponse punishmentDetailResponse = (PunishmentDetailResponse) obj;
          if (punishmentDetailResponse.getStatus() == 1) {
            historyDetailActivity.punishmentInfo = punishmentDetailResponse.punishmentInfo;
            historyDetailActivity.showPunishmentInfo();
            return;
          } else if (punishmentDetailResponse.getMsg() != null) {
            Toast.makeText(historyDetailActivity, "" + punishmentDetailResponse.getMsg(), 0).show();
            return;
          } else {
            return;
          }
        } else {
          return;
        }
      case 4:
        MyPunishmentsActivity myPunishmentsActivity = (MyPunishmentsActivity) this.owner;
        if ((obj instanceof GetPunishmentPointsResponse) && i == 200) {
          GetPunishmentPointsResponse punishmentPointResponse = (GetPunishmentPointsResponse) obj;
          // The response is stored before the status check, so a status other than 1 still
          // replaces the previous response.
          myPunishmentsActivity.punishmentResponse = punishmentPointResponse;
          if (punishmentPointResponse.getStatus() == 1) {
            myPunishmentsActivity.showPunishments();
            return;
          } else if (myPunishmentsActivity.punishmentResponse.getMsg() != null) {
            Toast.makeText(myPunishmentsActivity, "" + myPunishmentsActivity.punishmentResponse.getMsg(), 0).show();
            return;
          } else {
            return;
          }
        } else {
          return;
        }
      case 5:
        // Same handling as kind 4, for PunishmentByMeActivity.
        PunishmentByMeActivity punishmentByMeActivity = (PunishmentByMeActivity) this.owner;
        if ((obj instanceof GetPunishmentPointsResponse) && i == 200) {
          GetPunishmentPointsResponse punishmentPointResponse2 = (GetPunishmentPointsResponse) obj;
          punishmentByMeActivity.punishmentResponse = punishmentPointResponse2;
          if (punishmentPointResponse2.getStatus() == 1) {
            punishmentByMeActivity.showPunishments();
            return;
          } else if (punishmentByMeActivity.punishmentResponse.getMsg() != null) {
            Toast.makeText(punishmentByMeActivity, "" + punishmentByMeActivity.punishmentResponse.getMsg(), 0).show();
            return;
          } else {
            return;
          }
        } else {
          return;
        }
      case 6:
        RegisterOTPVerificationActivity registerOTPVerificationActivity = (RegisterOTPVerificationActivity) this.owner;
        if (obj instanceof CommonResponseInfo) {
          CommonResponseInfo apiResponse4 = (CommonResponseInfo) obj;
          // Passes the message to onOtpResponse only on code 200 with status 1; every other
          // outcome is silent.
          if (i == 200 && apiResponse4.getStatus() == 1) {
            registerOTPVerificationActivity.onOtpResponse(apiResponse4.getMsg());
            return;
          }
          return;
        }
        return;
      case 7:
        // Owner is an ItemRemoval holding an adapter and an item. Status 1 removes that item from
        // the adapter's list and refreshes the list.
        ItemRemoval itemRemoval = (ItemRemoval) this.owner;
        if ((obj instanceof CommonResponseInfo) && i == 200) {
          CommonResponseInfo apiResponse42 = (CommonResponseInfo) obj;
          if (apiResponse42.getStatus() == 1) {
            ((ItemAdapter) itemRemoval.adapter).items.remove(itemRemoval.item);
            ((ItemAdapter) itemRemoval.adapter).notifyDataSetChanged();
            return;
          } else if (apiResponse42.getMsg() != null) {
            Toast.makeText(((ItemAdapter) itemRemoval.adapter).context, "" + apiResponse42.getMsg(), 0).show();
            return;
          } else {
            return;
          }
        } else {
          return;
        }
      default:
        // Status 1 logs the whole app out, and owner is cast to MoreFragment only on the toast
        // path.
        if (obj instanceof CommonResponseInfo) {
          CommonResponseInfo apiResponse43 = (CommonResponseInfo) obj;
          if (i == 200) {
            if (apiResponse43.getStatus() == 1) {
              MyApplication.getAppInstance().logout();
              return;
            } else if (apiResponse43.getMsg() != null) {
              Toast.makeText(((MoreFragment) this.owner).getHostContext(), "" + apiResponse43.getMsg(), 0).show();
              return;
            } else {
              return;
            }
          } else {
            return;
          }
        } else {
          return;
        }
    }
  }
}
