/*
 * GridView subclass with no behavior of its own; each constructor only forwards its arguments to
 * the matching GridView constructor, so it fits wherever a GridView does.
 */
package com.welvibex.uicomponent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class SchneiderGridView extends GridView {  
    public SchneiderGridView(Context context) {  
        super(context);  
    }  
  
      
    public SchneiderGridView(Context context, AttributeSet attrs) {  
        super(context, attrs);  
    }  
  
      
    public SchneiderGridView(Context context, AttributeSet attrs, int defStyle) {  
        super(context, attrs, defStyle);  
    }    
}
