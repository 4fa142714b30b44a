package ispring.islearn.feature_employee_appraisal_impl;

public final class R {
    private R() {}

public static final class dimen {
public static int employee_appraisal_horizontal_padding=0x7f0700fe;
private dimen() {}
}

public static final class drawable {
public static int background_badge=0x7f080174;
public static int background_progress_bar=0x7f0801f1;
private drawable() {}
}

public static final class id {
public static int appBarLayout=0x7f0a008a;
public static int askQuestion=0x7f0a00a5;
public static int avatar=0x7f0a00d5;
public static int badge=0x7f0a00df;
public static int clickableArea=0x7f0a0176;
public static int collapsingToolbar=0x7f0a018e;
public static int departmentTitle=0x7f0a0251;
public static int emptyListGroup=0x7f0a02e0;
public static int emptyListImage=0x7f0a02e1;
public static int emptyRefresher=0x7f0a02e6;
public static int emptyView=0x7f0a02f1;
public static int emptyViewText=0x7f0a02f3;
public static int name=0x7f0a0588;
public static int position=0x7f0a0633;
public static int progressBar=0x7f0a0647;
public static int progressView=0x7f0a0650;
public static int recyclerView=0x7f0a0676;
public static int refresher=0x7f0a067a;
public static int sessionClickableArea=0x7f0a0720;
public static int waitIcon=0x7f0a08be;
public static int waitText=0x7f0a08bf;
private id() {}
}

public static final class layout {
public static int fragment_employee_appraisal=0x7f0d0085;
public static int fragment_review=0x7f0d00de;
public static int item_department=0x7f0d0141;
public static int item_employee=0x7f0d014c;
private layout() {}
}

public static final class string {
public static int employee_appraisal=0x7f1301eb;
public static int employee_appraisal_empty_list_text=0x7f1301ec;
public static int employee_appraisal_messaging_text_1=0x7f1301ed;
public static int employee_appraisal_messaging_text_2=0x7f1301ee;
public static int employee_appraisal_rate_yourself=0x7f1301ef;
private string() {}
}

}
