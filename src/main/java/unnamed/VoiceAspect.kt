/*
 * Advice that plays the shared click sound before letting the intercepted call continue.
 */
package unnamed

import com.garrilix.common.manager.CommonManager
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Aspect

/**
 *描述：音效切面
 */
@Aspect
class VoiceAspect{
    fun aroundJoinPoint(joinPoint: ProceedingJoinPoint){
        try {
            CommonManager.INSTANCE.playClickVoice()
        }catch (e:Exception){
            // 异常被忽略
            return
        }
        // Reached only when playClickVoice returned without throwing.
        joinPoint.proceed()



    }
}
