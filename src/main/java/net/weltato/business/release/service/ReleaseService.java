/*
 * Turns a release form into ReleaseAddParams and passes it to the injected base service, returning
 * the ReleaseDto that the service produces.
 */
package net.weltato.business.release.service;

import com.we.core.db.util.BeanTransferUtil;

import net.weltato.business.release.dto.ReleaseDto;
import net.weltato.business.release.form.ReleaseAddForm;
import net.weltato.business.release.params.ReleaseAddParams;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ReleaseService {

    @Autowired
    private IReleaseBaseService releaseBaseService;

    public ReleaseDto add(ReleaseAddForm releaseAddForm){
        // The form is converted first because the base service accepts only the params type.
        return releaseBaseService.add(BeanTransferUtil.toObject(releaseAddForm,ReleaseAddParams.class));
    }

}
