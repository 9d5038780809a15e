/*
 * Hosts the app's screens and routes each intent by its "method_type" extra. A URL is loaded into
 * the shared WebViewFragment, a named fragment replaces the current one, and a bridge request
 * reaches the shared web view. The same routing runs for the launch intent and for later intents,
 * so a running instance reacts without being recreated. Back presses go through the topmost
 * visible fragment: a web page walks its history and, on its first page, raises an exit
 * confirmation dialog, while anything else gets the default handling.
 */
package kr.privatra.ai.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import java.util.Collection;

import kr.privatra.ai.R;
import app.mask.ui.AlertDialogFragment;
import app.mask.ui.FolioFragment;
import app.mask.ui.WebViewFragment;
import app.ui.BaseActivity;

/**
 * 메인 윈도우
 */
public final class MainActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Routing runs only after setContentView, so the layout exists before any fragment is
        // swapped in; a null intent skips it.
        Intent intent = getIntent();
        if (intent != null) {
            handleIntent(intent);
        }
    }

    /**
     * onBackPressed()
     *
     * 화면에 표시 중인 최상위 Fragment를 찾아 WebView 뒤로가기 또는 앱 종료 확인을 처리
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void onBackPressed() {

        // 1. getFragments 로 Fragment List 를 획득
        Collection fragments = getSupportFragmentManager().getFragments();
        // Stays null when no fragment passes the visibility test, which sends the press to the
        // default handling at the end.
        Fragment fragment = null;

        // 2. 리스트의 마지막 인덱스(최근 화면)부터 역순으로 보면서 화면 영역에 가시화되고 있는 Fragment를 검색
        for (int i = fragments.size() - 1; i >= 0; i--) {
            // The list is fetched afresh on each pass and indexed from the end, so the most
            // recently added fragment is tested first.
            Fragment candidate = getSupportFragmentManager().getFragments().get(i);

            // isVisible() 조건
            if (candidate.isAdded() && !candidate.isHidden() && candidate.getView() != null && candidate.getView().getWindowToken() != null && candidate.getView().getVisibility() == View.VISIBLE) {
                fragment = getSupportFragmentManager().getFragments().get(i);
                break;
            }
        }

        // 3. 화면 영역에 표시되고 있는 Fragment가 있을 경우 처리
        if (fragment != null) {
            // 3-1. Fragment가 WebView Page인 경우
            if (fragment instanceof WebViewFragment) {
                exitOrGoBack((WebViewFragment) fragment);
                return;
                // 3-2. Fragment가 AlertDialogFragment인 경우
            } else if (fragment instanceof AlertDialogFragment) {
                // With the exit dialog on top, Back acts on the shared web page instead: it goes
                // back if history remains, otherwise a new confirmation dialog is built.
                exitOrGoBack(WebViewFragment.getInstance());
                return;
            }
        }

        // 4. 그 외에는 기본 뒤로가기 처리 실행
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * onNewIntent()
     * <p>
     * 실행 중인 액티비티에 새 인텐트가 전달된 경우 처리
     */

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Log.d(tag, "onNewIntent Called!!");
        if (intent != null) {
            handleIntent(intent);
        }
    }


    // 인텐트의 method_type 값에 따라 브릿지 처리, Fragment 이동, URL 로드를 수행
    public final void handleIntent(Intent intent) {
        Log.d(tag, "goIntent Called!!");
        // A missing "method_type" extra means there is nothing to route, so the intent is ignored.
        String methodType = intent.getStringExtra("method_type");
        if (methodType == null) {
            return;
        }
        // Switches on the string's hash and confirms each case with equals, so an unknown type, or
        // one that only shares a hash, matches nothing and the intent does nothing.
        switch (methodType.hashCode()) {
            case 1222918608: {
                if (methodType.equals("method_type_bridge")) {
                    String bridgeType = intent.getStringExtra("bridge_type");
                    if (bridgeType != null) {
                        switch (bridgeType) {
                            case "type_login":
                                WebViewFragment.getInstance().getWebView();
                                break;
                        }
                    }
                }
                break;
            }
            case 1227702752: {
                if (methodType.equals("method_type_go_fragment")) {
                    String targetFragment = intent.getStringExtra("target_fragment");
                    if (targetFragment != null) {

                        switch (targetFragment) {

                            case "folio_fragmnet":
                                // A new FolioFragment is built on every such intent rather than
                                // reusing an existing one.
                                FolioFragment fragment = new FolioFragment();
                                replaceFragment(fragment);
                                break;

                        }
                    }
                }
                break;
            }
            case 1363012575: {
                if (methodType.equals("method_type_go_url")) {
                    String targetUrl = intent.getStringExtra("target_url");
                    if (targetUrl != null) {
                        Log.d(tag, ((new StringBuilder()).append("TARGET_URL: ").append(targetUrl).toString()));
                        String url = targetUrl;
                        // When the shared fragment already has a WebView, the URL is loaded in
                        // place with no fragment transaction; otherwise it goes into the
                        // fragment's "target_url" argument and the fragment is shown.
                        WebView webView = WebViewFragment.getInstance().getWebView();
                        if (webView != null) {
                            WebViewFragment.getInstance();
                            webView.loadUrl(url);
                        } else {
                            WebViewFragment webViewFragment = WebViewFragment.getInstance();
                            Bundle args = new Bundle();
                            args.putString("target_url", url);
                            webViewFragment.setArguments(args);
                            replaceFragment(webViewFragment);
                        }
                    }
                }

                break;
            }

        }
    }


    /**
     * exitOrGoBack()
     * <p>
     * WebView Fragment 존재 시 처리 - 1. 이전 페이지 있는 경우 -> 이전 페이지로 이동, 2. 이전 페이지 없는 경우 -> 앱 종료 확인 다이얼로그 표시
     * WebView가 없는 경우 -> 기본 뒤로가기 처리
     *
     * @param webViewFragment WebView를 가진 Fragment
     */
    public final void exitOrGoBack(WebViewFragment webViewFragment) {
        // Fragment에서 WebView를 가져옴
        WebView webView = webViewFragment.getWebView();

        // WebView가 없는 경우 (예외 처리)
        if (webView == null) {
            // No WebView means there is no history to walk, so Back gets the default handling.
            getOnBackPressedDispatcher().onBackPressed();
            return;
        }

        // 이전 페이지로 이동 가능 -> 현재 페이지에서 이전 페이지로 이동
        if (webView.canGoBack()) {
            webView.goBack();

            // 이전 페이지로 이동 불가 -> 앱 종료 확인 다이얼로그 표시
        } else {
            // show() adds the dialog through the support fragment manager, which puts it in the
            // fragment list that onBackPressed searches on the next press.
            AlertDialogFragment finish_dialog = new AlertDialogFragment();
            finish_dialog.setMessageRes(R.string.msg_app_finish);
            finish_dialog.show(getSupportFragmentManager(), tag);
        }
    }


}
