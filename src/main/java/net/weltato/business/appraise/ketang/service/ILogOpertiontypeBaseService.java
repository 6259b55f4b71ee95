package net.weltato.business.appraise.ketang.service;

/**
* 描述:记录操作类型 接口层
*/
public interface ILogOpertiontypeBaseService{
    
}
