/*
 * Bundles several home-screen dialog payloads of different types in separate fields, plus a list
 * of strings for their ordering; each field stays null unless set.
 */
package raz.syrorio.razcommonlib.entity;

import java.util.List;

public class HomeActionDialogsEntity {
    public List<String> dialog_sort; // 弹窗顺序
    public MainTipEntity user_activate_dialog;
    public BannerEntity web_activity_notify;
    public BannerEntity activity_notify;
    public C2BDialogEntity c_user_dialog;
    public TestHomeEntity publish_task_dialog;
    public HomeDialogEntity student_home_dialog;
    public HomeDialogEntity bind_phone_dialog;
    public WakeEarsActivityEntity wake_ears_activity_dialog;
}
