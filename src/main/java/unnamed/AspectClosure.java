package unnamed;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The around-advice closure of PositionClickListener.onClick: proceeding runs the click body with
 * the listener, the view and the join point kept in its state.
 */
public class AspectClosure extends AroundClosure {

    public AspectClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        PositionClickListener.dispatchClick((PositionClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
