package unnamed;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The around-advice closure of ItemClickListener.onClick: proceeding runs the click body with the
 * listener, the view and the join point kept in its state.
 */
public class JoinPointClosure extends AroundClosure {

    public JoinPointClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) throws Throwable {
        Object[] args = this.state;
        ItemClickListener.dispatchClick((ItemClickListener) args[0], (View) args[1], (JoinPoint) args[2]);
        return null;
    }
}
