// Stand-in written for this project: a one-line search bar, in place of the persistentsearch library.
package com.quinny898.library.persistentsearch;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Closed, it shows the drawer logo and the logo text (or the search term, once there is one).
 * A tap on either opens the search field; a tap on the drawer logo then closes it again, and so
 * does the keyboard's search key (after onSearch; it closes, and tells so, even when closed). The text stays when the search closes. The
 * cross clears the text; the menu mark has no action of its own.
 */
public class SearchBox extends LinearLayout {

    public interface SearchListener {
        void onSearchOpened();

        void onSearchCleared();

        void onSearchClosed();

        void onSearchTermChanged(String term);

        void onSearch(String searchTerm);

        void onResultClick(SearchResult result);
    }

    private final ImageView mDrawerLogo;
    private final TextView mLogo;
    private final EditText mSearch;
    private final TextView mClear;
    private final TextView mMenu;
    private SearchListener mListener;
    private String mLogoText = "";
    private boolean mOpen;
    private boolean mAnimateDrawerLogo = true;

    public SearchBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        mDrawerLogo = new ImageView(context);
        mLogo = new TextView(context);
        mSearch = new EditText(context);
        mClear = new TextView(context);
        mMenu = new TextView(context);
        mClear.setText("\u2715");
        mMenu.setText("\u22ee");
        addView(mDrawerLogo);
        addView(mLogo, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mSearch, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mClear);
        addView(mMenu);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setPadding(pad, pad, pad, pad);
        }
        mSearch.setSingleLine();
        mSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mSearch.setVisibility(GONE);
        mClear.setVisibility(GONE);

        OnClickListener toggle = new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSearch();
            }
        };
        mDrawerLogo.setOnClickListener(toggle);
        mLogo.setOnClickListener(toggle);
        mClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearch.setText("");
                if (mListener != null) {
                    mListener.onSearchCleared();
                }
            }
        });
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mListener != null) {
                    mListener.onSearchTermChanged(s.toString());
                }
            }
        });
        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if (mListener != null) {
                        mListener.onSearch(getSearchText());
                    }
                    setOpen(false);
                    return true;
                }
                return false;
            }
        });
    }

    public void setLogoText(String text) {
        mLogoText = text;
        mLogo.setText(text);
    }

    public void setLogoTextColor(int color) {
        mLogo.setTextColor(color);
    }

    public void setHint(String hint) {
        mSearch.setHint(hint);
    }

    /** Takes a drawable resource id; an Integer argument unboxes to this. */
    public void setDrawerLogo(int resId) {
        mDrawerLogo.setImageResource(resId);
    }

    public void setMenuVisibility(int visibility) {
        mMenu.setVisibility(visibility);
    }

    /** Whether the drawer logo turns while the search opens and closes. */
    public void setAnimateDrawerLogo(boolean animate) {
        mAnimateDrawerLogo = animate;
    }

    public void setSearchListener(SearchListener listener) {
        mListener = listener;
    }

    public String getSearchText() {
        return mSearch.getText().toString();
    }

    /** Opens the search field, or closes it when open: what a tap on the drawer logo does. */
    public void toggleSearch() {
        setOpen(!mOpen);
    }

    private void setOpen(boolean open) {
        mOpen = open;
        InputMethodManager keyboard = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mSearch.setVisibility(mOpen ? VISIBLE : GONE);
        mClear.setVisibility(mOpen ? VISIBLE : GONE);
        mLogo.setVisibility(mOpen ? GONE : VISIBLE);
        if (mAnimateDrawerLogo) {
            mDrawerLogo.animate().rotation(mOpen ? 90 : 0);
        }
        if (mOpen) {
            mSearch.requestFocus();
            keyboard.showSoftInput(mSearch, 0);
            if (mListener != null) {
                mListener.onSearchOpened();
            }
        } else {
            mLogo.setText(getSearchText().length() > 0 ? getSearchText() : mLogoText);
            keyboard.hideSoftInputFromWindow(mSearch.getWindowToken(), 0);
            if (mListener != null) {
                mListener.onSearchClosed();
            }
        }
    }
}
